package u62aufec5ufeb5ufeb9;

public class u63au637u62fu633_2 extends json.JsonSyntaxException {
    public u63au637u62fu633_2(Throwable cause) {
        super(cause);
    }
}
