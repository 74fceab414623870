package com.app.details;

import java.util.ArrayList;
import java.util.HashMap;

public final class FolderListType extends jsontype.GenericType<ArrayList<HashMap<String, Object>>> {
}
