// The Android part of the Maven build (JDK only, run by exec-maven-plugin in generate-sources): extracts the
// AARs' classes, makes their res readable by Debian's aapt v1, builds an overlay of the framework resources that
// framework-res.apk (API 29) lacks, runs aapt, writes an R class per library package and Robolectric's
// test_config.properties. Arguments: basedir, android-all jar, main AARs, test AARs (path lists).
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main must run its steps in order: extractRes fills resDirs and libSymbols before buildOverlay
 * scans them, and aapt must write R.txt before writeLibraryR reads it.
 */
public class AndroidBuild {
    /**
     * aapt reads this file twice: once to list the android names that already exist, and once as a
     * base include when packaging.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * main sets this before calling any other method, and every output path below is resolved
     * under it.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        target = base.resolve("target");
        // Entries that do not end in .aar are dropped, so jars on the same path list are ignored;
        // if the fourth argument is absent, there are no test AARs.
        List<Path> mainAars = paths(args[2]), testAars = paths(args.length > 3 ? args[3] : "");
        extractClasses(mainAars, target.resolve("classes"), "main");
        extractClasses(testAars, target.resolve("test-classes"), "test");

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> resDirs = new ArrayList<>(List.of(base.resolve("src/main/res")));
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        extractRes(mainAars, resDirs, libSymbols);
        Path overlay = buildOverlay(resDirs, Paths.get(args[1]));

        Path gen = target.resolve("generated-sources/aapt"), symbols = target.resolve("aapt");
        // gen is cleared first so that R classes of packages that are no longer present do not
        // linger; -m makes aapt create package folders under it.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Path apk = target.resolve("app-resources.apk");
        // --auto-add-overlay accepts resources that exist only in later -S folders, and aapt lets
        // the leftmost -S win a clash, which is the app's own res because it is first in resDirs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString()));
        for (Path r : resDirs) {
            if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
        }
        // The overlay and framework-res are both included, so android references missing from
        // framework-res resolve to the overlay's ids.
        cmd.addAll(List.of("-I", overlay.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        run(cmd);
        writeLibraryR(symbols.resolve("R.txt"), libSymbols, gen);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points Robolectric at the packaged resources, the app package and the manifest.
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_custom_package=com.app.details\n"
                + "android_merged_manifest=" + manifest + "\n");
    }

    static List<Path> paths(String list) {
        List<Path> out = new ArrayList<>();
        for (String p : list.split(File.pathSeparator)) {
            if (p.endsWith(".aar")) out.add(Paths.get(p));
        }
        return out;
    }

    /** Unzips each AAR's classes.jar and libs/*.jar into dest, first removing what the last run extracted. */
    static void extractClasses(List<Path> aars, Path dest, String name) throws IOException {
        // The record's first line is the AAR list as a string, and its other lines are the entry
        // paths that were written last time.
        Path record = target.resolve("extracted-" + name + ".txt");
        String stamp = aars.toString();
        List<String> previous = Files.exists(record) ? Files.readAllLines(record) : List.of();
        // If the AAR list matches the last run, the earlier output is kept and nothing is
        // unzipped.
        if (!previous.isEmpty() && previous.get(0).equals(stamp)) return;
        // Starting at index 1 skips the stamp line; for an empty record, min(1, 0) gives
        // subList(0, 0), which is empty.
        for (String f : previous.subList(Math.min(1, previous.size()), previous.size())) {
            Files.deleteIfExists(dest.resolve(f));
        }
        List<String> written = new ArrayList<>(List.of(stamp));
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                    ZipInputStream jar = new ZipInputStream(zip.getInputStream(e));
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        String cn = c.getName();
                        // Folders, module-info and META-INF entries are skipped, except
                        // META-INF/services, which ServiceLoader reads.
                        if (c.isDirectory() || cn.endsWith("module-info.class")
                                || (cn.startsWith("META-INF/") && !cn.startsWith("META-INF/services/"))) continue;
                        Path out = dest.resolve(cn);
                        Files.createDirectories(out.getParent());
                        // A later AAR's entry overwrites an earlier entry with the same name; the
                        // copy reads the nested stream only up to the end of the current entry.
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        written.add(cn);
                    }
                }
            }
        }
        Files.createDirectories(record.getParent());
        Files.write(record, written);
    }

    /**
     * Captures a macro's name and its plain-text body; a body that contains a tag does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");

    /** Copies each AAR's res, rewritten for aapt v1, and records its package's R.txt names. */
    static void extractRes(List<Path> aars, List<Path> resDirs, Map<String, Set<String>> libSymbols)
            throws IOException {
        // Cleared on each run so that res from AARs that were removed are not passed to aapt.
        Path root = target.resolve("aar-res");
        deleteTree(root);
        Map<String, String> macros = new HashMap<>();
        // The first pass collects macros from every AAR, so an @macro in one AAR can resolve to
        // another AAR's definition; a later macro with the same name replaces an earlier one.
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!e.getName().startsWith("res/values")) continue;
                    Matcher m = MACRO.matcher(read(zip, e));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path aar : aars) {
            // For example, lib-1.0.aar is unpacked into aar-res/lib-1.0/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = root.resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml"), rtxt = zip.getEntry("R.txt");
                if (manifest != null && rtxt != null) {
                    Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
                    if (pkg.find()) {
                        // AARs that declare the same package add their names to one shared set.
                        Set<String> names = libSymbols.computeIfAbsent(pkg.group(1), k -> new TreeSet<>());
                        for (String line : read(zip, rtxt).split("\n")) {
                            String[] f = line.trim().split(" ");
                            // R.txt lines read "int string title <id>", so fields 1 and 2 form
                            // keys like "string title"; lines with fewer than three fields are
                            // skipped.
                            if (f.length >= 3) names.add(f[1] + " " + f[2]);
                        }
                    }
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!n.startsWith("res/") || e.isDirectory()) continue;
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    // Files that are not XML, such as images, are copied byte for byte.
                    if (!n.endsWith(".xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out);
                        }
                        continue;
                    }
                    String text = read(zip, e);
                    if (n.startsWith("res/values")) {
                        // Macros are removed, <id name="x"/> becomes <item type="id" name="x"/>,
                        // and <dimen name="w">50%</dimen> becomes a fraction item.
                        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                        // An attr tag that names an android: attr loses its format attribute and
                        // keeps only the reference to the framework's attr.
                        Matcher m = ATTR_TAG.matcher(text);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String tag = m.group();
                            if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                            // quoteReplacement keeps any $ or \ in the tag as literal text.
                            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        text = m.appendTail(sb).toString();
                    } else {
                        // Outside values, @id/ references become @+id/, so aapt creates ids that
                        // no values file declares.
                        text = text.replace("\"@id/", "\"@+id/");
                    }
                    // If macro m is defined as @string/x, then @macro/m becomes @string/x; a name
                    // that no AAR defines gives null, and quoteReplacement then throws.
                    Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
                    Files.writeString(out, m.appendTail(sb).toString());
                }
            }
            // Only AARs that actually contain res add a -S folder.
            if (Files.isDirectory(res)) resDirs.add(res);
        }
    }

    /** A package named android with the attrs and colours the res use that framework-res.apk lacks, at their real ids. */
    static Path buildOverlay(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // Collects each android resource in framework-res.apk as a key such as attr/name or
        // color/name.
        Matcher fm = Pattern.compile("resource 0x\\w+ android:(\\w+/\\w+)")
                .matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (fm.find()) known.add(fm.group(1));
        // Matches ?android:attr/x, android:x= attributes, name="android:x" and @android:color/x;
        // the first three forms are all treated as attrs.
        Pattern use = Pattern.compile("\\?android:attr/(\\w+)|\\bandroid:(\\w+)=|name=\"android:(\\w+)\"|@android:color/(\\w+)");
        Set<String> wanted = new TreeSet<>();
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (var files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = use.matcher(Files.readString(f));
                    while (m.find()) {
                        // For example, android:layout_width= yields attr/layout_width, which is
                        // added only if framework-res lacks it.
                        String n = m.group(4) != null ? "color/" + m.group(4)
                                : "attr/" + (m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
                        if (!known.contains(n)) wanted.add(n);
                    }
                }
            }
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        // With a null parent, android.R is loaded from the android-all jar alone and not from the
        // tool's own classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String n : wanted) {
                String type = n.substring(0, n.indexOf('/')), name = n.substring(n.indexOf('/') + 1);
                Field field;
                try {
                    // Fields of android.R$attr and android.R$color hold the real ids; a name
                    // missing there is left out of the overlay.
                    field = loader.loadClass("android.R$" + type).getField(name);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                // Attrs get a format that accepts any kind of value, and colours get a fixed grey
                // placeholder.
                values.append(type.equals("attr")
                        ? "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                        : "<color name=\"" + name + "\">#ff808080</color>\n");
                // <public> pins each entry to the id read from android.R; %08x pads, so 0x1010000
                // is written as 0x01010000.
                values.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, field.getInt(null)));
            }
        }
        Path dir = target.resolve("android-overlay");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        // The overlay's manifest declares the package as android, so the app's android: references
        // resolve to its names.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("android-overlay.apk");
        // -x asks aapt for non-application resource ids, in line with the framework ids pinned by
        // <public>.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** One R class per library package, holding the names of its R.txt with the app's final ids. */
    static void writeLibraryR(Path appRtxt, Map<String, Set<String>> libSymbols, Path gen) throws IOException {
        Map<String, String[]> app = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            // The limit of 4 keeps an int[] value such as "{ 1, 2 }" in one field, after the type,
            // class and name.
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[]{f[0], f[3]});
        }
        for (Map.Entry<String, Set<String>> pkg : libSymbols.entrySet()) {
            // com.app.details, the package named in the Robolectric config, is skipped because it
            // already gets its R from aapt's -J output.
            if (pkg.getKey().equals("com.app.details")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : pkg.getValue()) {
                String[] v = app.get(key);
                // Library names that are missing from the app's R.txt get no field.
                if (v == null) continue;
                String[] tn = key.split(" ");
                types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final ")
                        .append(v[0]).append(' ').append(tn[1]).append(" = ")
                        .append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n")
                    .append(body).append("  }\n"));
            Path out = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n").toString());
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so that a single read drains the process and it cannot
        // stall on a full second pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, 200));
        }
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // Reverse order puts children before their folder, so each folder is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
