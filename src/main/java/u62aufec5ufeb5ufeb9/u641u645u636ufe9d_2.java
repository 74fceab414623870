package u62aufec5ufeb5ufeb9;

import java.lang.reflect.Type;

public class u641u645u636ufe9d_2 extends json.JsonSerializer {
    public <T> T ﺯﺵتﻝ(String json, Type type) {
        return fromJson(json, type);
    }

    public String ﺙلﺩج(Object object) {
        return toJson(object);
    }
}
