package com.app.details;

import java.util.ArrayList;
import java.util.HashMap;

public final class LanzouListTypeToken extends reflect.TypeHolder<ArrayList<HashMap<String, Object>>> {}
