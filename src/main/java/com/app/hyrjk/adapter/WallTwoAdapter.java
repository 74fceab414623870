package com.app.hyrjk.adapter;

import java.util.ArrayList;
import java.util.HashMap;

// A wallpaper grid, shown like HcWallAdapter's
public class WallTwoAdapter extends HcWallAdapter {
    public WallTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
