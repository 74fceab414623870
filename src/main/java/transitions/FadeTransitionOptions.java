package transitions;

public class FadeTransitionOptions extends fade.FadeTransitionOptions {
}
