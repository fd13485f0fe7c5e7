/*
 * Makes AAR libraries usable by a build that understands only jars and plain resource folders.
 * main walks the list of every AAR once: it unpacks each AAR under target/aars, then uses unzip to
 * spread that AAR's class jars into a class folder. For AARs on the main list it also collects the
 * manifest package and the res folder, cleaned by fixResources, into a single aapt command line.
 * That command runs last, once every AAR is unpacked, because it needs all the res folders at the
 * same time.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path, so this unpacks every AAR that the build lists,
 * copies its classes into target/classes (test-only AARs into target/test-classes), and links the
 * app's resources with those of the AARs through aapt, writing R.java and target/resources.ap_.
 * Arguments: the target folder and Android's framework-res.apk.
 */
public class PrepareAars {

    public static void main(String[] args) throws Exception {
        // args[0] is the target folder, and its parent is taken as the project root that holds
        // src/main.
        Path target = Paths.get(args[0]);
        Path base = target.getParent();
        // An AAR on the all list but not on the main list is treated as test-only: its classes go
        // to test-classes and its resources are never linked.
        Set<String> main = read(target.resolve("aars-main.txt"));
        Set<String> all = read(target.resolve("aars-all.txt"));
        // aapt scans -S folders left to right and the first match wins, so the app's own res,
        // added here before any AAR's, overrides theirs. --auto-add-overlay adds resources found
        // only in later folders.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1], "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            // Each AAR unpacks into a folder named after its file name alone, so two AARs with the
            // same file name share one folder.
            Path dir = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            // unzip closes the stream it is given, through its ZipInputStream.
            unzip(Files.newInputStream(Paths.get(aar)), dir, false);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            // classes.jar goes first and the libs jars after it. A later copy of the same entry
            // overwrites an earlier one.
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                    libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // An AAR with no classes.jar is passed over here instead of failing.
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, true);
            }
            if (!isMain) continue;
            // Only the first package attribute in the manifest is used, and a manifest without one
            // adds nothing. The set drops duplicates and keeps the order of first appearance.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewrites the unpacked copy in place, before aapt reads it.
                fixResources(res);
                command.add("-S");
                command.add(res.toString());
            }
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // --extra-packages makes aapt write an R.java in each AAR's package as well as in the
        // app's, so each AAR's classes find their own R.
        command.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to this process's console. waitFor blocks until aapt
        // exits, and any nonzero exit code throws.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    private static Set<String> read(Path list) throws IOException {
        Set<String> files = new LinkedHashSet<>();
        // The list file holds paths joined by the platform path separator, ':' on Unix-like
        // systems and ';' on Windows. Example: "a.aar:b.aar:a.aar\n" trims and splits into three
        // parts and yields {a.aar, b.aar}. Empty parts, as from an empty file, are dropped.
        for (String s : Files.readString(list).trim().split(java.io.File.pathSeparator)) {
            if (!s.isEmpty()) files.add(s);
        }
        return files;
    }

    /** Unpacks a zip; for class jars, services files are appended and signatures left out. */
    private static void unzip(InputStream in, Path to, boolean classJar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directory entries are skipped, and the folders are created from each file's
                // parent path instead.
                if (e.isDirectory()) continue;
                // Every class jar carries its own manifest and module descriptor, and its
                // signature files cover only that jar. They are left out because many jars share
                // one folder.
                if (classJar && (name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                        || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))) continue;
                Path out = to.resolve(name).normalize();
                Files.createDirectories(out.getParent());
                // A services file that an earlier jar already wrote gets this jar's text appended
                // after a newline, unless the whole trimmed text is already in it. Example:
                // existing "a.Impl" plus incoming "b.Impl\n" gives "a.Impl\nb.Impl\n"; the same
                // incoming text a second time is skipped.
                if (classJar && name.startsWith("META-INF/services/") && Files.exists(out)) {
                    byte[] more = zip.readAllBytes();
                    if (!Files.readString(out).contains(new String(more, StandardCharsets.UTF_8).trim())) {
                        Files.write(out, ("\n" + new String(more, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                                StandardOpenOption.APPEND);
                    }
                } else {
                    // Copies only the current entry's bytes, since ZipInputStream ends each
                    // entry's stream at that entry's end. An existing file is overwritten.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites the three forms in the AARs' resources that aapt v1 rejects. */
    private static void fixResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Covers every .xml file under res at any depth. The parent folder's name picks the
            // rewrites, so prefixes such as values-v21 or layout-land match too.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String dir = f.getParent().getFileName().toString();
                String s = Files.readString(f);
                String t = s;
                if (dir.startsWith("values")) {
                    // Example: <id name="tag"/> becomes <item type="id" name="tag"/>.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops a format attribute that comes right before an android: name. Example:
                    // <attr format="string" name="android:text"/> becomes <attr
                    // name="android:text"/>.
                    t = t.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                } else if (dir.startsWith("layout")) {
                    // Turns every "@id/ reference in a layout into "@+id/, so an id that is used
                    // but declared nowhere else gets created.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // Only files that changed are written back.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }
}
