package com.app.hyrjk.adapter;

import java.util.ArrayList;
import java.util.HashMap;

// A wallpaper grid, shown like HcWallAdapter's
public class WallOneAdapter extends HcWallAdapter {
    public WallOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
