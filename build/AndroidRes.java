import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for an Android app built with Maven, run by exec-maven-plugin in generate-sources as
 * {@code java build/AndroidRes.java <basedir> <framework-res.apk or android-all.jar>} (JDK 11+ runs a single source file; no other tool but aapt).
 *
 * <p>maven-dependency-plugin has already copied every AAR (direct and transitive) into target/aars/main
 * (compile and runtime scope) and target/aars/test (test scope). This program
 * <ol>
 *   <li>unpacks each AAR next to itself and puts the classes of its classes.jar and libs/*.jar into
 *       target/classes (main) or target/test-classes (test), where kotlinc, javac and surefire look;</li>
 *   <li>rewrites the few AAPT2-only constructs of the AARs' res/ so that aapt (v1, Debian's) reads them;</li>
 *   <li>runs aapt: src/main/res first, then every AAR's res/ as overlays (--auto-add-overlay), merged
 *       non-namespaced into the app package; writes target/resources.ap_ and the app's R.java into
 *       target/generated-sources/aapt, and beside it an R.java for every library package that has resources,
 *       holding that library's symbols (its R.txt) with the app's numbers;</li>
 *   <li>writes target/test-classes/com/android/tools/test_config.properties, which tells Robolectric
 *       where the manifest, the resource apk and the assets are;</li>
 *   <li>links every file of src/main/java that build/not-in-build.txt does not name into target/src-main,
 *       the folder kotlinc and javac compile.</li>
 * </ol>
 */
public class AndroidRes {
    static Path base;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        String framework = args.length > 1 ? args[1] : "/usr/share/android-framework-res/framework-res.apk";
        Path target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        long t0 = System.nanoTime();
        // a developer may try another list (environment NOTINBUILD=path)
        String list = System.getenv("NOTINBUILD");
        linkSources(base.resolve("src/main/java"), list != null ? Path.of(list) : base.resolve("build/not-in-build.txt"),
                target.resolve("src-main"));
        loadFramework(framework);
        List<Path> mainLibs = unpackAll(target.resolve("aars/main"), classes, true);
        List<Path> testLibs = unpackAll(target.resolve("aars/test"), testClasses, false);
        long t1 = System.nanoTime();
        // what the framework rewrites (fitToFramework) did, per AAR; written when an AAR is unpacked
        StringBuilder fitLog = new StringBuilder();
        for (Path lib : mainLibs) {
            Path l = lib.resolve(".fit-to-framework");
            if (Files.exists(l)) fitLog.append(Files.readString(l));
        }
        Files.createDirectories(target.resolve("aapt"));
        Files.writeString(target.resolve("aapt/fit-to-framework.txt"), fitLog);
        if (fitLog.length() > 0)
            System.out.println("AndroidRes: fitted the AARs' res/ to " + framework + " (API " + frameworkApi
                    + "), see target/aapt/fit-to-framework.txt:\n" + fitLog);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);

        // the manifest aapt compiles into the resource apk, which is where Robolectric reads the activities from
        // (not from android_merged_manifest): the app's, plus the activities that test-scope AARs declare
        // (ui-test-manifest's androidx.activity.ComponentActivity, which createComposeRule() starts)
        Path testManifest = target.resolve("test-manifest/AndroidManifest.xml");
        Files.createDirectories(testManifest.getParent());
        Files.writeString(testManifest, withActivitiesOf(Files.readString(manifest), testLibs));

        Path symbols = target.resolve("aapt");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", testManifest.toString(), "-I", framework, "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path lib : mainLibs) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        long t2 = System.nanoTime();
        if (rc != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }
        // R for each library package that has resources (its R.txt lists them), holding only the library's own
        // symbols with the app's numbers, as Gradle does; aapt's --extra-packages would copy every symbol into
        // every package (80 MB of R.java for 30 libraries, half a minute of javac)
        Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Path lib : mainLibs) {
            Path rTxt = lib.resolve("R.txt");
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            if (pkg == null || !Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(readSymbols(rTxt).keySet());
        }
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet())
            writeR(gen, e.getKey(), e.getValue(), appSymbols);
        // the app's own modules (args after the framework) get an R of the app's own resources (src/main/res)
        Set<String> own = ownSymbols(base.resolve("src/main/res"), appSymbols.keySet());
        for (int i = 2; i < args.length; i++) writeR(gen, args[i], own, appSymbols);

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + testManifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + packageOf(manifest) + "\n");
        System.out.println("AndroidRes: " + mainLibs.size() + " main AARs, " + libSymbols.size()
                + " library R packages, resources in target/resources.ap_ (unpack "
                + (t1 - t0) / 1_000_000 + " ms, aapt " + (t2 - t1) / 1_000_000 + " ms)");
    }

    /**
     * Links each file below src into dest unless the list leaves it out. A line of the list is a path relative to
     * src: a file, a folder ending in '/' (the files directly in it) or in '/**' (everything below it); a line
     * starting with '!' takes a path back in; '#' starts a comment.
     */
    static void linkSources(Path src, Path list, Path dest) throws IOException {
        List<String> out = new ArrayList<>(), in = new ArrayList<>();
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                // the files after this heading wait only for the app class; a developer's local build that has a
                // scratch copy of it (environment SCRATCH=1) compiles them
                if (line.startsWith("# Waiting for SubWayApplication") && System.getenv("SCRATCH") != null) break;
                String l = line.replaceFirst("#.*", "").trim();
                if (l.isEmpty()) continue;
                if (l.startsWith("!")) in.add(l.substring(1).trim()); else out.add(l);
            }
        deleteTree(dest);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        int n = 0;
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (matches(out, rel) && !matches(in, rel)) continue;
            Path d = dest.resolve(rel);
            Files.createDirectories(d.getParent());
            Files.createSymbolicLink(d, f);
            n++;
        }
        System.out.println("AndroidRes: " + n + " of " + files.size() + " files of src/main/java are in the build");
    }

    static boolean matches(List<String> paths, String rel) {
        for (String p : paths) {
            if (p.endsWith("/**") ? rel.startsWith(p.substring(0, p.length() - 2))
                    : p.endsWith("/") ? rel.startsWith(p) && rel.indexOf('/', p.length()) < 0 : rel.equals(p))
                return true;
        }
        return false;
    }

    /** Unpacks every *.aar below dir (once; again when the .aar is newer); returns the unpacked dirs, sorted. */
    static List<Path> unpackAll(Path dir, Path classesDest, boolean sanitizeRes) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        List<Path> aars;
        try (Stream<Path> s = Files.walk(dir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // target/classes cleaned without target/aars: unpack all again
        Path marker = classesDest.resolve(".aar-classes");
        boolean force = !Files.exists(marker);
        // one AAR per task: unpacking ~100 AARs one after the other takes several seconds
        aars.parallelStream().forEach(aar -> {
            try {
                unpack(aar, classesDest, sanitizeRes, force);
            } catch (IOException e) {
                throw new UncheckedIOException(aar.toString(), e);
            }
        });
        Files.createDirectories(classesDest);
        Files.writeString(marker, "");
        List<Path> out = new ArrayList<>();
        for (Path aar : aars) out.add(Paths.get(aar.toString().replaceFirst("\\.aar$", "")));
        return out;
    }

    static void unpack(Path aar, Path classesDest, boolean sanitizeRes, boolean force) throws IOException {
        Path d = Paths.get(aar.toString().replaceFirst("\\.aar$", ""));
        Path stamp = d.resolve(".unpacked");
        if (!force && Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0)
            return;
        deleteTree(d);
        unzip(aar, d, n -> n.equals("classes.jar") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
                || n.startsWith("res/") || n.startsWith("assets/") || (n.startsWith("libs/") && n.endsWith(".jar")));
        List<Path> jars = new ArrayList<>();
        if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
        if (Files.isDirectory(d.resolve("libs")))
            try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.sorted().forEach(jars::add); }
        for (Path jar : jars)
            unzip(jar, classesDest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.equals("module-info.class")
                    && !n.startsWith("META-INF/versions/"));
        if (sanitizeRes && Files.isDirectory(d.resolve("res"))) {
            sanitize(d.resolve("res"));
            String log = fitToFramework(d.resolve("res"), d.getFileName().toString());
            Files.writeString(d.resolve(".fit-to-framework"), log);
        }
        Files.createDirectories(d);
        Files.writeString(stamp, "");
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || !filter.accept(n) || n.contains("..")) continue;
                Path f = dest.resolve(n);
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>");

    /** Rewrites what only AAPT2 reads: &lt;macro&gt; (inlined), &lt;id name/&gt;, a format on an android: attr,
     *  a dimen given as a fraction (30%), a reference @id/x before the @+id/x that declares it. */
    static void sanitize(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String t = Files.readString(f), o = t;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = MACRO.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"/>");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            }
            if (!f.getParent().getFileName().toString().startsWith("values"))
                // aapt v1 wants an id declared (@+id) before a reference to it in the same file; aapt2 does not
                t = t.replace("\"@id/", "\"@+id/");
            if (!macros.isEmpty() && t.contains("@macro/")) {
                // a macro may name another macro
                for (int i = 0; i < 5 && t.contains("@macro/"); i++)
                    t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(
                            macros.getOrDefault(r.group(1), r.group())));
            }
            if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }

    /** type/name of every resource the framework (-I) defines, e.g. "attr/lStar", "color/system_neutral1_600" */
    static final Set<String> frameworkSymbols = new HashSet<>();
    static int frameworkApi = Integer.MAX_VALUE;

    static void loadFramework(String framework) throws IOException, InterruptedException {
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^:]+):");
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) frameworkSymbols.add(m.group(1));
            }
        }
        p.waitFor();
        p = new ProcessBuilder("aapt", "dump", "badging", framework).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(new String(p.getInputStream().readAllBytes()));
        p.waitFor();
        if (m.find()) frameworkApi = Integer.parseInt(m.group(1));
        if (frameworkSymbols.isEmpty()) throw new IOException("no resources in " + framework);
    }

    static final Pattern FW_REF = Pattern.compile("([@?])android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern FW_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern FW_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
    static final Pattern FW_STYLEABLE_ATTR = Pattern.compile("[ \\t]*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>[ \\t]*\\n?");
    static final Pattern FW_STYLE_ITEM =
            Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)[ \\t]*\\n?", Pattern.DOTALL);
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

    /** The framework symbols (type/name) that the text names and the framework lacks. */
    static Set<String> unknownFrameworkSymbols(String t, boolean valuesFolder) {
        Set<String> out = new TreeSet<>();
        Matcher m = FW_REF.matcher(t);
        while (m.find()) {
            if (m.group(2) == null && m.group(1).equals("@")) continue;
            String sym = (m.group(2) == null ? "attr" : m.group(2)) + "/" + m.group(3);
            if (!frameworkSymbols.contains(sym)) out.add(sym);
        }
        m = (valuesFolder ? FW_NAME : FW_XML_ATTR).matcher(t);
        while (m.find()) if (!frameworkSymbols.contains("attr/" + m.group(1))) out.add("attr/" + m.group(1));
        return out;
    }

    /**
     * Fits an AAR's res/ to an older framework (-I) that lacks some android: attributes and resources
     * (Debian's framework-res.apk is API 29; androidx.core >= 1.7 and material use android:lStar and
     * android:color/system_*):
     * <ul>
     *   <li>a folder qualified for a newer API level than the framework's (values-v31, color-v31, ...) that names
     *       any symbol the framework lacks is left out whole;</li>
     *   <li>elsewhere, an android: attribute the framework lacks is removed: from a declare-styleable (its R index
     *       is aliased in writeR), a style's item, or an element of a layout/color/drawable file.</li>
     * </ul>
     * A reference (@android:type/name, ?android:attr/name) to a missing symbol outside such a folder is left for
     * aapt to report. Returns a log of what was changed.
     */
    static String fitToFramework(Path res, String aar) throws IOException {
        StringBuilder log = new StringBuilder();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String folder = dir.getFileName().toString();
            boolean values = folder.startsWith("values");
            List<Path> xmls;
            try (Stream<Path> s = Files.list(dir)) {
                xmls = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
            }
            Matcher vq = VERSION_QUALIFIER.matcher(folder);
            if (vq.find() && Integer.parseInt(vq.group(1)) > frameworkApi) {
                Set<String> unknown = new TreeSet<>();
                for (Path f : xmls) unknown.addAll(unknownFrameworkSymbols(Files.readString(f), values));
                if (!unknown.isEmpty()) {
                    deleteTree(dir);
                    log.append(aar).append(": dropped res/").append(folder).append("/ (").append(xmls.size())
                       .append(" files; names ").append(summary(unknown)).append(")\n");
                }
                continue;
            }
            for (Path f : xmls) {
                String t = Files.readString(f), o = t;
                Set<String> removed = new TreeSet<>();
                Pattern[] ps = values ? new Pattern[] {FW_STYLEABLE_ATTR, FW_STYLE_ITEM} : new Pattern[] {FW_XML_ATTR};
                for (Pattern p : ps)
                    t = p.matcher(t).replaceAll(r -> {
                        if (frameworkSymbols.contains("attr/" + r.group(1))) return Matcher.quoteReplacement(r.group());
                        removed.add("android:" + r.group(1));
                        return "";
                    });
                if (!t.equals(o)) {
                    Files.writeString(f, t, StandardCharsets.UTF_8);
                    log.append(aar).append(": res/").append(folder).append('/').append(f.getFileName())
                       .append(": removed ").append(String.join(", ", removed)).append('\n');
                }
                Set<String> left = unknownFrameworkSymbols(t, values);
                if (!left.isEmpty())
                    log.append(aar).append(": res/").append(folder).append('/').append(f.getFileName())
                       .append(": still names ").append(summary(left)).append(" (not rewritten)\n");
            }
        }
        return log.toString();
    }

    static String summary(Set<String> syms) {
        // android:color/system_accent1_0 ... system_on_tertiary_light: collapse to a count per type and prefix
        Map<String, Integer> n = new TreeMap<>();
        for (String s : syms) n.merge(s.replaceFirst("^(color/system_)[a-z0-9_]+$", "$1*"), 1, Integer::sum);
        return n.entrySet().stream().map(e -> "android:" + e.getKey() + (e.getValue() > 1 ? " (" + e.getValue() + ")" : ""))
                .collect(Collectors.joining(", "));
    }

    static final Pattern VALUE_NAME = Pattern.compile("<(string|color|dimen|bool|integer|array|string-array|integer-array|"
            + "plurals|style|attr|declare-styleable|drawable|fraction)\\s[^>]*?name=\"([^\"]+)\"|<item\\s[^>]*?type=\"([a-z]+)\"[^>]*?"
            + "name=\"([^\"]+)\"|<item\\s[^>]*?name=\"([^\"]+)\"[^>]*?type=\"([a-z]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    /** The keys of appSymbols ("int type name") that src/main/res itself declares. */
    static Set<String> ownSymbols(Path res, Set<String> app) throws IOException {
        Set<String> names = new HashSet<>(), styleables = new HashSet<>();
        if (Files.isDirectory(res))
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String folder = f.getParent().getFileName().toString().split("-")[0];
                    String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
                    if (folder.equals("values")) {
                        Matcher m = VALUE_NAME.matcher(text);
                        while (m.find()) {
                            String type = m.group(1) != null ? m.group(1) : m.group(3) != null ? m.group(3) : m.group(6);
                            String name = (m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(5)).replace('.', '_');
                            type = type.endsWith("array") ? "array" : type;
                            if (type.equals("declare-styleable")) styleables.add(name); else names.add(type + " " + name);
                        }
                    } else {
                        String n = f.getFileName().toString();
                        names.add(folder + " " + n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
                    }
                    Matcher m = NEW_ID.matcher(text);
                    while (m.find()) names.add("id " + m.group(1));
                }
            }
        Set<String> out = new TreeSet<>();
        for (String k : app) {
            String[] f = k.split(" ");
            if (f[1].equals("styleable")) {
                for (String st : styleables) if (f[2].equals(st) || f[2].startsWith(st + "_")) out.add(k);
            } else if (names.contains(f[1] + " " + f[2])) out.add(k);
        }
        return out;
    }

    /** R.txt lines: "int type name value" or "int[] styleable name { ... }"; key "type name", value the rest. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.trim().split(" ", 4);
            if (f.length == 4) m.put(f[0] + " " + f[1] + " " + f[2], f[3]);
        }
        return m;
    }

    static void writeR(Path gen, String pkg, Set<String> keys, Map<String, String> app) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String k : keys) {
            String v = app.get(k);
            if (v == null && k.startsWith("int styleable ") && k.contains("_android_")) {
                // <attr name="android:X"/> removed from a declare-styleable because the framework lacks android:X
                // (fitToFramework): the library's code still reads S_android_X, so give it the index of its own
                // attr S_X (androidx.core's ColorStateListItem_android_lStar -> ColorStateListItem_lStar); without
                // one the field is left out (NoSuchFieldError only if that code runs)
                v = app.get(k.replace("_android_", "_"));
                if (v != null) System.out.println("AndroidRes: " + pkg + ".R.styleable." + k.split(" ")[2] + " = "
                        + k.replace("_android_", "_").split(" ")[2] + " (" + v + "), android: attr not in the framework");
            }
            if (v == null) continue;   // a symbol the app's table does not have (e.g. overridden away)
            String[] f = k.split(" ");
            StringBuilder sb = byType.computeIfAbsent(f[1], t -> new StringBuilder());
            sb.append("        public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
              .append(f[0].equals("int[]") ? "new int[] " + v : v).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* generated by build/AndroidRes.java: this package's symbols, numbered as in the app's R */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : byType.entrySet())
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static final Pattern ACTIVITY = Pattern.compile("<activity\\b[^>]*?/>|<activity\\b.*?</activity>", Pattern.DOTALL);

    /** The app manifest with the &lt;activity&gt; elements of the libraries' manifests added to its application. */
    static String withActivitiesOf(String appManifest, List<Path> libs) throws IOException {
        StringBuilder add = new StringBuilder();
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            String pkg = packageOf(m);
            Matcher a = ACTIVITY.matcher(Files.readString(m).replaceAll("(?s)<!--.*?-->", ""));
            while (a.find()) {
                String el = a.group().replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "")
                        // a theme from the library's own resources (not linked: test-scope AARs' res are not)
                        .replaceAll("\\s+android:theme=\"@style/[^\"]*\"", "")
                        .replace("android:name=\".", "android:name=\"" + pkg + ".");
                add.append("        ").append(el).append("\n");
            }
        }
        int i = appManifest.lastIndexOf("</application>");
        return i < 0 ? appManifest : appManifest.substring(0, i) + add + "    " + appManifest.substring(i);
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
