package options;

public class TransformOptions extends animoptions.AnimOptions {
}
