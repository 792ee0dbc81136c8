/*
 * Packs a list of files into one flat zip archive, and extracts an archive into a directory. Both
 * copy through a 1024-byte buffer. Both log any exception instead of throwing it, so a caller
 * cannot tell from the return whether the work finished.
 */
package app.appsettings;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import logging.Logger;

public class ZipUtils {

    public static void zip(File[] files, File target) {

        byte[] buffer = new byte[1024];
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        FileInputStream fin = null;

        try {
            // The target is created or overwritten. Each input file becomes one top-level entry,
            // and no directory structure is kept.
            fos = new FileOutputStream(target);
            zos = new ZipOutputStream(fos);
            for (File file : files) {
                fin = new FileInputStream(file);
                // Entry names are the current millisecond count followed by the bare file name, so
                // "a.txt" becomes something like "<millis>a.txt". Two files zipped within the same
                // millisecond with the same name would collide.
                zos.putNextEntry(new ZipEntry(System.currentTimeMillis() + file.getName()));
                int length;
                while ((length = fin.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
                fin.close();

            }
            // Closing the ZipOutputStream writes the archive's central directory and closes the
            // underlying FileOutputStream too.
            zos.close();
            Logger.i("压缩完成");
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            closeQuietly(fin);
            closeQuietly(zos);
            closeQuietly(fos);
        }
    }


    public static void unzip(File file, String unzipPath) {
        ZipFile zipFile = null;
        try {
            // A trailing separator is needed so that unzipPath + fileName forms a child path
            // rather than gluing onto the directory's own name.
            if (!unzipPath.endsWith(File.separator)) {
                unzipPath = unzipPath + File.separator;
            }

            File root = new File(unzipPath);
            if (!root.exists()) root.mkdirs();

            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> e = zipFile.entries();

            ZipEntry zipEntry;
            while (e.hasMoreElements()) {
                zipEntry = e.nextElement();
                String fileName = zipEntry.getName();
                File outFile = new File(unzipPath + fileName);
                // 跳过会写到解压目录之外的条目
                if (!outFile.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                outFile.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(zipEntry);
                // An existing file at outFile is overwritten without any check.
                OutputStream os = new FileOutputStream(outFile);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                in.close();
                os.close();
                Logger.d("解压缩完成");
            }


        } catch (Exception e) {
            Logger.e(e);
        } finally {
            closeQuietly(zipFile);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

}
