/*
 * Prepares an Android build for Maven by running aapt and rewriting files on disk, driven by
 * key=value arguments that main parses into the static opt map. main needs a fixed order: AARs are
 * exploded and their jars unpacked, loadFrameworkPublic fills pub, which every later fix consults,
 * collectMacros reads every resource dir before prepareRes rewrites any, then aapt runs and
 * per-AAR R classes are built from the R.txt it writes. The static counters feed the closing
 * summary, and prepareRes also compares fixes before and after a file to tell whether that file
 * changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build steps that Maven has no plugin for, run as a single-file Java program
 * (java tools/AndroidPrep.java key=value ...) from exec-maven-plugin in generate-sources.
 *
 *  1. explode every AAR that maven-dependency-plugin copied to aarMain/ and aarTest/
 *  2. unzip their classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
 *  3. copy app + AAR res/ into a work dir, rewriting what old aapt (aapt1, Debian) rejects:
 *     aapt2-only tags (<macro>, <id>), duplicate attrs in a declare-styleable,
 *     framework attributes/resources newer than the framework-res.apk we compile against,
 *     and -vNN qualifier folders above that framework's API level
 *  4. aapt package: R.java for the app package and every AAR package (--extra-packages),
 *     plus a resource APK (resources.ap_) holding resources.arsc, compiled XML, assets, manifest
 *  5. write com/android/tools/test_config.properties for Robolectric's binary resources mode
 */
public class AndroidPrep {
    /**
     * Namespace URI that fixXmlFile compares with each attribute's namespace; the comparison only
     * works because parse makes the DOM namespace-aware.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static Map<String, String> opt = new HashMap<>();
    static Set<String> pub = new HashSet<>();          // "attr/foo", "style/Theme.Material" ... public in framework
    /**
     * Macro name to its raw text, gathered from every res dir; putIfAbsent in collectMacros plus
     * the app-first order of resDirs makes the app's definition win over an AAR's macro of the
     * same name.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Highest -vNN qualifier prepareRes keeps, from frameworkApi (default 29); with 29, values-v31
     * is dropped while values-v28 is kept.
     */
    static int maxApi;
    static int changedFiles, droppedDirs, fixes;
    static boolean verbose;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Arguments without '=' or starting with '=' (i == 0) are ignored; only the first '='
            // splits, so the value keeps any later ones, and a repeated key overwrites the earlier
            // value.
            int i = a.indexOf('=');
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        // req exits through die when the key is absent, so work is never built from null.
        Path work = Paths.get(req("work"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        maxApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        if (!Files.isRegularFile(framework))
            die("framework not found: " + framework + " (apt-get install -y aapt android-framework-res)");
        Files.createDirectories(work);
        // Source linking runs only when farm= is given, and then also reads sources=.
        if (opt.containsKey("farm")) linkSources();

        List<Path> mainAars = explodeAll(Paths.get(req("aarMain")), work.resolve("aar"));
        // Without aarTest= the test list is empty, so the test extraction below has nothing to
        // unpack.
        List<Path> testAars = opt.containsKey("aarTest")
                ? explodeAll(Paths.get(opt.get("aarTest")), work.resolve("aar-test")) : List.of();
        extractClasses(mainAars, Paths.get(req("classes")));
        if (opt.containsKey("testClasses")) extractClasses(testAars, Paths.get(opt.get("testClasses")));

        // pub has to be filled before collectMacros and prepareRes, because badFrameworkRef and
        // the attr checks read it; an empty set would make every android: attribute look
        // non-public.
        loadFrameworkPublic(aapt, framework, work);

        // resource dirs, highest priority first: app, then AARs
        List<Path[]> resDirs = new ArrayList<>();   // {source, prepared}
        Path prep = work.resolve("res");
        // The prepared tree is rebuilt on every run: Files.copy in prepareRes has no
        // REPLACE_EXISTING and would throw on files left from an earlier run.
        deleteTree(prep);
        int n = 0;
        // res= is a comma list; blank entries and paths that are not directories are skipped. The
        // three-digit counter prefix keeps prepared folders unique even when two sources share a
        // folder name, e.g. 000-app, then 001-<aar name>.
        for (String r : opt.getOrDefault("res", "").split(",")) {
            if (!r.isBlank() && Files.isDirectory(Paths.get(r)))
                resDirs.add(new Path[]{Paths.get(r), prep.resolve(String.format("%03d-app", n++))});
        }
        // the old support library (only ARouter's classes link against it) brings no resources: its attrs clash with androidx
        List<String> noRes = List.of(opt.getOrDefault("noResPrefixes", "").split(","));
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString();
            // Splitting an empty noResPrefixes yields one empty string, which every name starts
            // with; the isBlank check keeps that from skipping every AAR.
            if (noRes.stream().anyMatch(x -> !x.isBlank() && name.startsWith(x))) continue;
            if (Files.isDirectory(aar.resolve("res")))
                resDirs.add(new Path[]{aar.resolve("res"), prep.resolve(String.format("%03d-%s", n++, aar.getFileName()))});
        }
        // Macros are gathered from all dirs before any is prepared because fixValues deletes the
        // <macro> elements, and a file in one dir may use a macro defined in another.
        for (Path[] rd : resDirs) collectMacros(rd[0]);
        for (Path[] rd : resDirs) prepareRes(rd[0], rd[1]);

        Path manifest = Paths.get(req("manifest")).toAbsolutePath();
        // Empty string if the manifest has no package attribute, since DOM getAttribute returns ""
        // for an absent attribute.
        String appPkg = manifestPackage(manifest);
        // extra packages given by hand get a full copy of R (aapt --extra-packages)
        LinkedHashSet<String> extra = new LinkedHashSet<>();
        // Split on ':' or ','; the LinkedHashSet drops duplicates but keeps the given order, and
        // the app package is removed since aapt already writes its R.
        for (String p : opt.getOrDefault("extraPackages", "").split("[:,]")) if (!p.isBlank()) extra.add(p.trim());
        extra.remove(appPkg);

        Path gen = Paths.get(req("gen"));
        // Cleared so R.java files of packages no longer built don't linger among the generated
        // sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        // -m makes package folders under -J, --output-text-symbols writes the R.txt in work that
        // readSymbols reads below, and -F writes the resource APK the test config points at.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString(),
                "--min-sdk-version", opt.getOrDefault("minSdk", "21"),
                "--target-sdk-version", opt.getOrDefault("targetSdk", "35")));
        // -S dirs are passed in resDirs order: app dirs first, then AARs.
        for (Path[] rd : resDirs) { cmd.add("-S"); cmd.add(rd[1].toString()); }
        String assets = opt.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        if (verbose) System.out.println(String.join(" ", cmd));
        // Stderr is merged into stdout, and the whole output is read before waitFor so aapt cannot
        // stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            die("aapt failed (" + rc + "); command: " + String.join(" ", cmd));
        } else if (!out.isBlank() && verbose) System.out.println(out);

        // each AAR's own R class, like the Android Gradle plugin does: the symbols listed in the
        // AAR's R.txt, with the ids aapt just assigned (work/R.txt)
        Map<String, String> ids = readSymbols(work.resolve("R.txt"));
        // Packages that already have an R from aapt (the app and the extra packages) are skipped,
        // and add returning false also skips a later AAR with a package already done.
        Set<String> done = new HashSet<>(extra);
        done.add(appPkg);
        int libR = 0, missing = 0;
        for (Path aar : mainAars) {
            Path m = aar.resolve("AndroidManifest.xml"), rtxt = aar.resolve("R.txt");
            // AARs without a manifest, or with an absent or empty R.txt, get no R class.
            if (!Files.isRegularFile(m) || !Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(m);
            if (!done.add(pkg)) continue;
            missing += writeLibraryR(pkg, rtxt, ids, gen);
            libR++;
        }
        if (missing > 0) System.out.println("[AndroidPrep] " + missing + " library R symbols have no resource (dropped -vNN dirs?); given id 0");
        // Written only when testClasses= is given, so the file lands on the test classpath.
        if (opt.containsKey("testClasses")) {
            Path cfg = Paths.get(opt.get("testClasses")).resolve("com/android/tools/test_config.properties");
            Files.createDirectories(cfg.getParent());
            String text = "# written by tools/AndroidPrep.java: Robolectric binary resources without the Android Gradle plugin\n"
                    + "android_merged_manifest=" + esc(manifest.toString()) + "\n"
                    + "android_resource_apk=" + esc(apk.toAbsolutePath().toString()) + "\n"
                    + "android_custom_package=" + appPkg + "\n";
            Files.writeString(cfg, text);
        }
        // The R package count is the app, each extra package and each AAR R written.
        System.out.printf("[AndroidPrep] %d main AARs, %d test AARs, %d res dirs, %d R packages, %d files rewritten (%d fixes), %d -vNN dirs dropped, %d ms%n",
                mainAars.size(), testAars.size(), resDirs.size(), 1 + extra.size() + libR, changedFiles, fixes, droppedDirs,
                System.currentTimeMillis() - t0);
    }

    /** The compiled source set: every file of the source roots but those listed in the excludes
     *  file (one path a line, relative to the project), linked into one folder the compilers read. */
    static void linkSources() throws IOException {
        // basedir defaults to the working directory; farm is present because main only calls this
        // when it is set.
        Path base = Paths.get(opt.getOrDefault("basedir", ".")), farm = Paths.get(opt.get("farm"));
        Set<String> out = new HashSet<>();
        // Entries are trimmed and compared with the path relative to basedir, so they must have
        // that form, e.g. src/main/java/a/B.kt; lines starting with # are comments.
        Path list = base.resolve(opt.getOrDefault("excludes", "build-excludes.txt"));
        if (Files.isRegularFile(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) out.add(l.trim());
        // The link folder is rebuilt so removed or newly excluded files vanish; deleteTree deletes
        // the links themselves, because Files.walk does not follow them by default.
        deleteTree(farm);
        int n = 0;
        for (String root : opt.get("sources").split(",")) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (var walk = Files.walk(r)) {
                for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    String rel = base.relativize(f).toString();
                    if (out.contains(rel) || rel.startsWith("stubs/server/") || !(rel.endsWith(".kt") || rel.endsWith(".java")))
                        continue;   // stubs/server (the backend replacement) is a test source root
                    // Each root gets its own subfolder with '/' turned into '_', e.g.
                    // src/main/java/a/B.kt links at <farm>/src_main_java/a/B.kt, so equal relative
                    // paths under two roots don't collide.
                    Path link = farm.resolve(root.replace('/', '_')).resolve(r.relativize(f));
                    Files.createDirectories(link.getParent());
                    Files.createSymbolicLink(link, f.toAbsolutePath());
                    n++;
                }
            }
        }
        System.out.printf("[AndroidPrep] %d source files linked, %d listed out%n", n, out.size());
    }

    /** "type name" -> value text ("0x7f010000" or "{ 0x.., 0x.. }") from an R.txt */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // Lines look like int attr foo 0x7f010000 or int[] styleable Bar { 0x7f010000, 0x7f010001
        // }; limiting split to four fields keeps the whole array literal in f[3], so the key
        // styleable Bar maps to { 0x7f010000, 0x7f010001 }. Lines with fewer fields are skipped.
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split(" ", 4);
            if (f.length == 4) m.put(f[1] + " " + f[2], f[3]);
        }
        return m;
    }

    /**
     * Builds pkg's R.java with one nested class per resource type, names and Java types taken from
     * the AAR's R.txt, values from ids; returns how many symbols had no id there. A missing int
     * becomes 0 and a missing int[] becomes { }, so code using them still compiles.
     */
    static int writeLibraryR(String pkg, Path rtxt, Map<String, String> ids, Path gen) throws IOException {
        // TreeMap orders the nested classes by type name, e.g. attr before styleable, so the
        // output is the same on every run.
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split(" ", 4);
            if (f.length < 4) continue;
            String key = f[1] + " " + f[2], v = ids.get(key);
            boolean array = f[0].equals("int[]");
            if (v == null) {
                missing++;
                v = array ? "{ }" : "0";
                if (verbose) System.out.println("[AndroidPrep] no resource for " + pkg + ".R." + f[1] + "." + f[2]);
            }
            // E.g. int attr foo with id 0x7f010000 adds public static final int foo = 0x7f010000;
            // to nested class attr.
            StringBuilder sb = byType.computeIfAbsent(f[1], k -> new StringBuilder());
            sb.append("        public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
              .append(array ? v.replace("{", "{").replace("}", "}") : v).append(";\n");
        }
        StringBuilder java = new StringBuilder("/* generated by tools/AndroidPrep.java from the AAR's R.txt */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            java.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                .append(e.getKey()).append("() {}\n").append(e.getValue()).append("    }\n");
        java.append("}\n");
        // Written under gen at the package path, e.g. com.example.lib goes to
        // com/example/lib/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java);
        return missing;
    }

    /**
     * Escapes for the Properties format, backslash first so the backslash added before ':' is not
     * doubled; e.g. C:\a becomes C\:\\a, which Properties reads back as C:\a.
     */
    static String esc(String s) { return s.replace("\\", "\\\\").replace(":", "\\:"); }

    static String req(String k) {
        String v = opt.get(k);
        if (v == null) die("missing argument " + k + "=...");
        return v;
    }

    /**
     * Prints to stderr and exits with status 1, so no caller continues past it.
     */
    static void die(String msg) {
        System.err.println("[AndroidPrep] ERROR: " + msg);
        System.exit(1);
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> explodeAll(Path dir, Path outRoot) throws IOException {
        // Returns the exploded folder of each .aar in dir, in sorted file-name order; a missing
        // dir gives an empty list.
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(dir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Folder names are the AAR file names without .aar; any other folder under outRoot belongs
        // to an AAR no longer present and is deleted.
        Set<String> names = aars.stream().map(a -> a.getFileName().toString().replaceAll("\\.aar$", ""))
                .collect(Collectors.toSet());
        if (Files.isDirectory(outRoot))                                  // AARs no longer in the build
            try (Stream<Path> s = Files.list(outRoot)) {
                for (Path old : s.collect(Collectors.toList()))
                    if (!names.contains(old.getFileName().toString())) deleteTree(old);
            }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = outRoot.resolve(name);
            Path stamp = out.resolve(".exploded");
            // Re-explodes when the stamp is missing or older than the AAR; the old folder is
            // deleted first so files gone from the new AAR don't stay, and the stamp is written
            // last so an unzip that failed midway is redone next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(out);
                unzip(aar, out, null);
                Files.writeString(stamp, aar.toString());
            }
            result.add(out);
        }
        return result;
    }

    /**
     * Skips an AAR whose stamp under META-INF/aar-extracted is not older than its .exploded stamp,
     * i.e. one not re-exploded since it was last extracted.
     */
    static void extractClasses(List<Path> aars, Path classesDir) throws IOException {
        Files.createDirectories(classesDir);
        for (Path aar : aars) {
            List<Path> jars = new ArrayList<>();
            if (Files.isRegularFile(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
            if (Files.isDirectory(aar.resolve("libs")))
                try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            Path stamp = classesDir.resolve("META-INF/aar-extracted/" + aar.getFileName());
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(
                    Files.getLastModifiedTime(aar.resolve(".exploded"))) >= 0) continue;
            // classes.jar comes first and libs jars after it in name order, so on equal entry
            // names the later jar's copy wins through REPLACE_EXISTING; jar manifests and
            // module-info.class are left out.
            for (Path jar : jars)
                unzip(jar, classesDir, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class"));
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, String.valueOf(jars));
        }
        // Runs after every extraction so a freshly unpacked _ARouter.class is patched; once
        // patched it no longer contains the old entry and is left alone.
        jetifyARouter(classesDir);
    }

    /**
     * What Gradle's jetifier does to arouter-api 1.5.2 (built against the support library): its fragment routes
     * check `instanceof android.support.v4.app.Fragment` before handing a fragment its arguments, so here they
     * check the androidx Fragment the app's routes name. One constant-pool string of _ARouter is renamed.
     */
    static void jetifyARouter(Path classesDir) throws IOException {
        Path c = classesDir.resolve("com/alibaba/android/arouter/launcher/_ARouter.class");
        if (!Files.isRegularFile(c)) return;
        byte[] b = Files.readAllBytes(c), from = utf8Entry("android/support/v4/app/Fragment"),
                to = utf8Entry("androidx/fragment/app/Fragment");
        // Searches for the whole constant-pool entry, tag and length included, so a longer string
        // that merely contains the name never matches. The entry changes size when spliced, which
        // the class file tolerates since constant-pool entries are referenced by index, not byte
        // offset; only the first match is replaced.
        for (int i = 0; i + from.length <= b.length; i++) {
            if (!Arrays.equals(b, i, i + from.length, from, 0, from.length)) continue;
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(b, 0, i);
            o.write(to);
            o.write(b, i + from.length, b.length - i - from.length);
            Files.write(c, o.toByteArray());
            return;
        }
    }

    /**
     * A CONSTANT_Utf8 entry of the class-file format: tag byte 1, the length as two big-endian
     * bytes, then the bytes; a 31-byte name gives 0x01 0x00 0x1F before it. Plain UTF-8 matches
     * the class file's modified UTF-8 for the ASCII names passed here.
     */
    static byte[] utf8Entry(String s) {
        byte[] t = s.getBytes(StandardCharsets.UTF_8), e = new byte[t.length + 3];
        e[0] = 1;
        e[1] = (byte) (t.length >> 8);
        e[2] = (byte) t.length;
        System.arraycopy(t, 0, e, 3, t.length);
        return e;
    }

    interface NameFilter { boolean ok(String name); }

    /**
     * Extracts zip into out, only the entries the filter accepts when one is given; an entry whose
     * normalized path leaves out, e.g. ../x, throws IOException, and existing files are
     * overwritten.
     */
    static void unzip(Path zip, Path out, NameFilter filter) throws IOException {
        Path root = out.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (filter != null && !filter.ok(e.getName())) continue;
                Path t = root.resolve(e.getName()).normalize();
                if (!t.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse lexical order puts a/b before a, so children are deleted before their folder; a
     * missing p is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String manifestPackage(Path manifest) throws Exception {
        Document d = parse(manifest);
        return d.getDocumentElement().getAttribute("package");
    }

    // ---------------------------------------------------------------- framework

    static void loadFrameworkPublic(String aapt, Path framework, Path work) throws Exception {
        // The public names are cached in work and dumped again only when the cache is missing or
        // older than the framework APK.
        Path cache = work.resolve("framework-public.txt");
        if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
            Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            // Keeps type/name of each spec line whose flags have bit 0x40000000 set, the names the
            // pub set holds as public; a matching line for android:attr/textColor adds
            // attr/textColor.
            Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([\\w-]+/[\\w.]+): flags=0x([0-9a-f]+)");
            List<String> names = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));
                }
            }
            // A failed dump, or one with no public names, stops the build rather than caching an
            // empty list.
            if (p.waitFor() != 0 || names.isEmpty()) die("could not list public resources of " + framework);
            Files.write(cache, names);
        }
        pub.addAll(Files.readAllLines(cache));
    }

    // ---------------------------------------------------------------- resources

    static final Pattern API = Pattern.compile("(^|-)v(\\d+)$");
    static final Pattern FW_REF = Pattern.compile("^\\s*[@?]\\*?android:(?:([a-z-]+)/)?([\\w.]+)\\s*$");
    static final Pattern MACRO_REF = Pattern.compile("^\\s*@macro/([\\w.]+)\\s*$");

    /**
     * Only values* folders are read, and a file is parsed only when its text contains <macro.
     */
    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : ds)
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path f : fs) {
                        String s = Files.readString(f);
                        if (!s.contains("<macro")) continue;
                        NodeList l = parse(f).getElementsByTagName("macro");
                        for (int i = 0; i < l.getLength(); i++) {
                            Element m = (Element) l.item(i);
                            macros.putIfAbsent(m.getAttribute("name"), m.getTextContent().trim());
                        }
                    }
                }
        }
    }

    static String expandMacro(String v) {
        for (int depth = 0; depth < 10; depth++) {
            Matcher m = MACRO_REF.matcher(v);
            if (!m.matches()) return v;
            String r = macros.get(m.group(1));
            if (r == null) return v;
            v = r;
        }
        return v;
    }

    /** true if value is a reference to a framework resource the framework jar does not have publicly */
    static boolean badFrameworkRef(String v) {
        // ?android:colorAccent is looked up as attr/colorAccent and @android:color/white as
        // color/white; a value that is not a framework reference never counts as bad.
        Matcher m = FW_REF.matcher(v);
        if (!m.matches()) return false;
        String type = m.group(1) == null ? "attr" : m.group(1);
        return !pub.contains(type + "/" + m.group(2));
    }

    /**
     * Folders above maxApi are skipped and counted; non-XML files and XML that cannot need a fix
     * are copied as is, others are parsed and fixed, then written through write only if a fix
     * happened, else copied unchanged.
     */
    static void prepareRes(Path src, Path dst) throws Exception {
        Files.createDirectories(dst);
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(src)) {
            for (Path dir : ds) {
                if (!Files.isDirectory(dir)) continue;
                String q = dir.getFileName().toString();
                Matcher api = API.matcher(q);
                if (api.find() && Integer.parseInt(api.group(2)) > maxApi) { droppedDirs++; continue; }
                Path out = dst.resolve(q);
                Files.createDirectories(out);
                boolean values = q.equals("values") || q.startsWith("values-");
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir)) {
                    for (Path f : fs) {
                        Path t = out.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                        String text = Files.readString(f);
                        // A cheap text test that avoids parsing files containing none of the
                        // rewritten patterns; values files are always parsed.
                        boolean maybe = values || text.contains("android:") || text.contains("@macro/") || text.contains("\"@id/");
                        if (!maybe) { Files.copy(f, t); continue; }
                        Document d = parse(f);
                        // note raises fixes on every change, so comparing with this snapshot tells
                        // whether this file changed.
                        int before = fixes;
                        if (values) fixValues(d, f); else fixXmlFile(d.getDocumentElement(), f);
                        if (fixes != before) { write(d, t); changedFiles++; }
                        else Files.copy(f, t);
                    }
                }
            }
        }
    }

    static void note(Path f, String what) {
        fixes++;
        if (verbose) System.out.println("[AndroidPrep] " + f + ": " + what);
    }

    /**
     * kids is a snapshot list from children, so removing or replacing root children while looping
     * is fine.
     */
    static void fixValues(Document d, Path f) {
        Element root = d.getDocumentElement();
        List<Element> kids = children(root);
        for (Element e : kids) {
            String tag = e.getTagName();
            // collectMacros already stored the value, which is inlined wherever it is referenced,
            // so the definition itself can go.
            if (tag.equals("macro")) { root.removeChild(e); note(f, "inlined macro " + e.getAttribute("name")); continue; }
            if (tag.equals("id")) {                       // aapt2 shorthand
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                note(f, "<id> -> <item type=id> " + e.getAttribute("name"));
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    String name = a.getAttribute("name");
                    // Only the first attr of each name is kept.
                    if (!seen.add(name)) { e.removeChild(a); note(f, "duplicate attr " + name + " in " + e.getAttribute("name")); continue; }
                    if (name.startsWith("android:") && pub.contains("attr/" + name.substring(8))
                            && (a.hasAttribute("format") || !children(a).isEmpty())) {
                        // aapt1 refuses to re-declare a framework attr's format
                        a.removeAttribute("format");
                        for (Element c : children(a)) a.removeChild(c);
                        note(f, "framework attr " + name + ": dropped format");
                    }
                    if (name.startsWith("android:") && !pub.contains("attr/" + name.substring(8))) {
                        // keep the R.styleable.X_android_foo field that library code reads, as a private attr
                        a.setAttribute("name", "android_" + name.substring(8));
                        // A renamed attr with no format and no child nodes gets a broad format so
                        // the local attr accepts most values.
                        if (!a.hasAttribute("format") && !a.hasChildNodes())
                            a.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
                        note(f, "framework attr " + name + " -> local android_" + name.substring(8));
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                String parent = e.getAttribute("parent");
                // A parent such as android:Theme.Material becomes @android:style/Theme.Material
                // before the check; a non-public parent is removed and the style keeps only its
                // own items.
                if (!parent.isEmpty() && (parent.startsWith("@android:") || parent.startsWith("android:"))) {
                    String ref = parent.startsWith("@") ? parent : "@" + parent;
                    if (!ref.contains("/")) ref = ref.replace("@android:", "@android:style/");
                    if (badFrameworkRef(ref)) { e.removeAttribute("parent"); note(f, "dropped non-public parent " + parent); }
                }
                // Each item's value is macro-expanded first, then the item is removed if its name
                // is a non-public framework attr or its value refers to a non-public framework
                // resource.
                for (Element item : children(e)) {
                    String n = item.getAttribute("name");
                    String v = item.getTextContent();
                    String nv = expandMacro(v.trim());
                    if (!nv.equals(v.trim())) { item.setTextContent(nv); note(f, "macro in " + n); }
                    if ((n.startsWith("android:") && !pub.contains("attr/" + n.substring(8))) || badFrameworkRef(nv)) {
                        e.removeChild(item);
                        note(f, "dropped style item " + n + " in " + e.getAttribute("name"));
                    }
                }
                continue;
            }
            // plain value resources (color, dimen, string, item, array, ...)
            String v = e.getTextContent();
            // E.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            if (tag.equals("dimen") && v.trim().endsWith("%")) {       // aapt2 accepts fractions in <dimen>
                Element item = d.createElement("item");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setTextContent(v.trim());
                root.replaceChild(item, e);
                note(f, "fraction dimen " + e.getAttribute("name"));
                continue;
            }
            // A leaf resource is macro-expanded and removed whole if its value is a non-public
            // framework reference; one with children, such as an array, only has its items
            // expanded and none dropped.
            if (children(e).isEmpty()) {
                String nv = expandMacro(v.trim());
                if (!nv.equals(v.trim())) { e.setTextContent(nv); note(f, "macro in " + e.getAttribute("name")); }
                if (badFrameworkRef(nv)) { root.removeChild(e); note(f, "dropped " + tag + " " + e.getAttribute("name") + " -> " + nv); }
            } else {
                for (Element item : children(e)) {
                    String iv = item.getTextContent();
                    String nv = expandMacro(iv.trim());
                    if (!nv.equals(iv.trim())) { item.setTextContent(nv); note(f, "macro in " + e.getAttribute("name")); }
                }
            }
        }
    }

    static void fixXmlFile(Element e, Path f) {
        NamedNodeMap attrs = e.getAttributes();
        // Removal waits until after the loop, since removing from the live NamedNodeMap while
        // indexing it would shift the later attributes.
        List<Attr> remove = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            String nv = expandMacro(v);
            // E.g. @id/title becomes @+id/title, which declares the id if nothing has yet.
            if (nv.startsWith("@id/")) nv = "@+id/" + nv.substring(4);   // aapt1: no forward @id references
            if (!nv.equals(v)) { a.setValue(nv); note(f, "rewrote " + a.getName() + "=" + v); }
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !pub.contains("attr/" + a.getLocalName())) {
                remove.add(a); note(f, "dropped attribute " + a.getName());
            } else if (badFrameworkRef(nv)) {
                remove.add(a); note(f, "dropped attribute " + a.getName() + "=" + nv);
            }
        }
        for (Attr a : remove) e.removeAttributeNode(a);
        for (Element c : children(e)) fixXmlFile(c, f);
    }

    /**
     * Element children only, skipping text and comments; the list is a copy, so callers may remove
     * children while iterating it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what gives getNamespaceURI and getLocalName in fixXmlFile their
        // values.
        dbf.setNamespaceAware(true);
        dbf.setExpandEntityReferences(false);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", false);
        try (InputStream in = Files.newInputStream(f)) {
            return dbf.newDocumentBuilder().parse(in);
        }
    }

    /**
     * Serializes the whole document as UTF-8 over t; the layout may differ from the source file,
     * which is why unchanged files are copied instead.
     */
    static void write(Document d, Path t) throws Exception {
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream out = Files.newOutputStream(t)) {
            tr.transform(new DOMSource(d), new StreamResult(out));
        }
    }
}
