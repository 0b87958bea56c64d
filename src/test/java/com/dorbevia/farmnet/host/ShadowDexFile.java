/*
 * Replaces DexFile under Robolectric, so that every DexFile, however it is opened, lists the
 * classes on java.class.path. The constructors and close do nothing, and loadDex only builds a
 * DexFile of the given path. entries returns one list built on first use and then shared by every
 * instance through the synchronized classNames. That list visits class path entries in queue
 * order, adds the entries named in jar manifests' Class-Path, and keeps each class name once in
 * first-found order.
 */
package com.dorbevia.farmnet.host;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's dex files (Robolectric shadow of dalvik.system.DexFile, named in
 * robolectric.properties). On a device, ARouter.init finds its route tables by listing the
 * classes of the app's dex files; the JVM has none, so here a DexFile of any path lists the
 * classes on java.class.path (directories and jars, following a jar manifest's Class-Path, as in
 * surefire's manifest-only jar).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Null until the first entries call, then reused for the rest of the process.
     */
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags)
            throws IOException {
        // The output path and flags are ignored, and the file name does not change what entries
        // lists.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        // Every DexFile lists the same names, so a scan of several dex files meets each class once
        // per file.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    /**
     * synchronized, so two first callers neither build the list twice nor read it half set.
     */
    private static synchronized List<String> classNames() {
        if (classNames != null) {
            return classNames;
        }
        // LinkedHashSet drops a class found twice, say in a directory and a jar, and keeps the
        // order first found.
        Set<String> names = new LinkedHashSet<>();
        Deque<File> paths = new ArrayDeque<>();
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) {
            paths.add(new File(p));
        }
        Set<File> seen = new HashSet<>();
        while (!paths.isEmpty()) {
            // Absolute files make the same entry, reached by a relative path and by a
            // manifest-resolved one, count once in seen; this also stops manifests that name each
            // other from looping.
            File f = paths.poll().getAbsoluteFile();
            if (!seen.add(f)) {
                continue;
            }
            if (f.isDirectory()) {
                addDirectory(f.toPath(), names);
            } else if (f.isFile()) {
                // Any other existing file is tried as a jar, and paths that don't exist are
                // skipped.
                addJar(f, names, paths);
            }
        }
        classNames = new ArrayList<>(names);
        return classNames;
    }

    private static void addDirectory(Path root, Set<String> names) {
        try (Stream<Path> files = Files.walk(root)) {
            // Relative paths are turned to '/' form before conversion, so a Windows path
            // com\x\A.class also gives com.x.A.
            files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith(".class"))
                    .forEach(n -> names.add(toClassName(n.replace(File.separatorChar, '/'))));
        } catch (IOException e) {
            // Unchecked, because classNames declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static void addJar(File file, Set<String> names, Deque<File> paths) {
        try (JarFile jar = new JarFile(file)) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null
                    : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                // Class-Path entries are space-separated URIs relative to the jar's own directory:
                // for a jar in /t with entry ../c/, the path /c/ is queued.
                for (String entry : classPath.trim().split("\\s+")) {
                    paths.add(new File(file.getParentFile().toURI().resolve(URI.create(entry))));
                }
            }
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                // Jar entry names always use '/', such as a/b/C.class.
                String n = e.nextElement().getName();
                if (n.endsWith(".class")) {
                    names.add(toClassName(n));
                }
            }
        } catch (IOException e) {
            // not a jar: nothing to list
        }
    }

    private static String toClassName(String path) {
        // Strips .class and turns slashes into dots: a/b/C$D.class gives a.b.C$D, keeping the
        // nested-class marker.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
