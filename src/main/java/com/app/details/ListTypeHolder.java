package com.app.details;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListTypeHolder
        extends jsontype.TypeToken<ArrayList<HashMap<String, Object>>> {}
