/*
 * Writes crash events as UTF-8 text files inside per-session directories and caps how many stay on
 * disk. persistEvent serializes an event, writes it under a counter-numbered name, then lists the
 * session directory through a filter and deletes files beyond the configured limit. Helpers gather
 * report files from three directories, list session ids, and read or write whole files, all
 * through the shared FileStore.
 */
package app.storage;

import android.util.Log;

import androidx.compose.foundation.lazy.layout.a_2;

import app.monitor.FileFilter;

import ha.ExceptionInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import sd.SessionSource;

import ud.CrashEvent;

import vd.EventSerializer;

public final class EventStore {
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final int maxEvents = 15;
    public static final EventSerializer serializer = new EventSerializer();
    public static final a_2 fileComparator;
    public static final FileFilter fileFilter;
    /**
     * Shared by all persistEvent calls on this instance, so names stay distinct even across
     * threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final ExceptionInfo settingsProvider;
    public final SessionSource sessionSource;

    public EventStore(FileStore fileStore, ExceptionInfo settingsDataProvider, SessionSource sessionDataProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsDataProvider;
        this.sessionSource = sessionDataProvider;
    }

    /**
     * The primary and secondary report files are merged and sorted as one group; the reportsDir
     * files are sorted separately and appended after them, so the two groups never interleave.
     */
    public final ArrayList listAllFiles() {
        List reportFiles;
        ArrayList list = new ArrayList();
        FileStore fileStore2 = this.fileStore;
        list.addAll(FileStore.toList(fileStore2.primaryReportsDir.listFiles()));
        list.addAll(FileStore.toList(fileStore2.secondaryReportsDir.listFiles()));
        Collections.sort(list, fileComparator);
        reportFiles = FileStore.toList(fileStore2.reportsDir.listFiles());
        Collections.sort(reportFiles, fileComparator);
        list.addAll(reportFiles);
        return list;
    }

    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Reads the whole file through an 8 KB buffer and decodes it as UTF-8; an empty file gives an
     * empty string.
     */
    public static String readFile(File sessionFile) throws IOException {
        byte[] byteArray = new byte[8192];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(sessionFile)) {
            while (true) {
                int read = fis.read(byteArray);
                // read returns -1 at end of stream, which also ends the loop here.
                if (read <= 0) {
                    return new String(bos.toByteArray(), utf8Charset);
                }
                bos.write(byteArray, 0, read);
            }
        }
    }

    public static void writeFile(File sessionFile, String value) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(sessionFile), utf8Charset)) {
            outputStreamWriter.write(value);
        }
    }

    public final void persistEvent(CrashEvent event, String sessionId, boolean crashed) {
        // Limit on how many filtered event files a session directory keeps after this write.
        int maxCustomExceptionEvents = this.settingsProvider.getSettings().sessionData.maxCustomExceptionEvents;
        String eventString = EventSerializer.ENCODER.encode(event);
        // The counter is zero-padded to ten digits, so a counter of 7 gives "0000000007", which
        // keeps names in numeric order when sorted as text; the suffix is "_" only for crashed
        // events.
        String eventFileName = androidx.activity.b.o("event", String.format(Locale.US, "%010d", Integer.valueOf(this.eventCounter.getAndIncrement())), crashed ? "_" : "");
        try {
            File eventFile;
            eventFile = this.fileStore.getSessionFile(sessionId, eventFileName);
            writeFile(eventFile, eventString);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FileFilter coreEventFilter = new FileFilter(4);
        FileStore fileStore = this.fileStore;
        File sessionDirectory = new File(fileStore.sessionsDir, sessionId);
        int remaining;
        // mkdirs ensures the directory exists before listing it.
        sessionDirectory.mkdirs();
        List arrayList = FileStore.toList(sessionDirectory.listFiles(coreEventFilter));
        Collections.sort(arrayList, new a_2(9));
        // With 10 matching files and a limit of 8, the first 2 files in the comparator's order are
        // deleted, and the loop stops once 8 remain; a limit of 0 or below deletes them all.
        remaining = arrayList.size();
        for (Object sessionFile : arrayList) {
            if (remaining <= maxCustomExceptionEvents) {
                return;
            }
            FileStore.deleteFile((File) sessionFile);
            remaining--;
        }
    }

    public final NavigableSet getSessionIdsDescending() {
        // The TreeSet sorts session directory names as strings and drops duplicates; descendingSet
        // returns a reverse-order view of it.
        return new TreeSet(FileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    static {
        fileComparator = new a_2(8);
        fileFilter = new FileFilter(3);
    }
}
