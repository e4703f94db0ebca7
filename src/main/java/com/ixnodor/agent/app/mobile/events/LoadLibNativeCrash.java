/*
 * Builds native-crash records and reads back a crash file left on disk. printLog first checks that
 * the server config exists and enables crash capture. It then assembles an MThreadBreakdown from a
 * signal name looked up in the mSIG table, the CPU ABI read from /proc/cpuinfo, free memory, a
 * formatted native stack and a dump of Java threads. It stores the record's string form in the
 * "thread_breakdowns" table and finishes the current session if an observer is set. All text
 * sections open a heading with "&&" and end each line with "||", so they can be split again;
 * insertFileData and deleteFileData work on the path stored by setNativeCrashFile.
 */
package com.ixnodor.agent.app.mobile.events;

import android.os.Build;
import android.text.TextUtils;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.EventsHolder;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

public class LoadLibNativeCrash {
    /**
     * Path read by insertFileData and deleteFileData; it must be set before either is called.
     */
    private static String mNativeCrashFile = "";

    public static void setNativeCrashFile(String file ) {
        mNativeCrashFile = file;
    }

    public static String getNativeCrashFile() {
        return mNativeCrashFile;
    }

    /**
     * The signal number is taken from the second space-separated token of excetion: when that
     * token is 11 the crash name becomes SIGSEGV(11), while a number absent from mSIG, such as 7,
     * gives "-". Fewer than two tokens, or a non-numeric token, makes the indexing or
     * Integer.valueOf throw, and nothing is stored.
     */
    public static void printLog(String excetion, String traceString) {
        if(MobileDispatcher.mServerConfig == null || !MobileDispatcher.mServerConfig.isOpenCrash) {
            return ;
        }

        MThreadBreakdown mNativeCrash = new MThreadBreakdown();
        mNativeCrash.crash_type = 2;
        mNativeCrash.cpu_arch = getCpuArchitecture();
        mNativeCrash.mem_free = EventsHolder.freeMem();
        String state = "-";

        Integer type = null;
        if (excetion != null) {
            String[] data = excetion.split(" ", 3);
            type = Integer.valueOf(data[1]);
            if(mSIG.get(type) == null) {
                state = "-";
            } else {
                state = mSIG.get(type) +"(" + type + ")";
            }
        }
        mNativeCrash.crash_name = state;

        try {
            mNativeCrash.native_track = getNativeStack(traceString);
            String ver = Build.VERSION.RELEASE;
            // For signal 6 (SIGABRT in mSIG) on a release string starting with 5 or 6, the Java
            // thread dump is left empty and getAllThreadInfo is not called.
            if(type != null && type.intValue() == 6 && (ver.startsWith("5") || ver.startsWith("6"))) {
                mNativeCrash.track_details = "";
            } else {
                mNativeCrash.track_details = getAllThreadInfo();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mNativeCrash.collect_time = IxnodorTimer.getIxnodorTimeMilli();
        mNativeCrash.timestamp = IxnodorTimer.getIxnodorTimeMilli();
        CLog.i("[IXNODOR]", "NDK Crash Data Info : "+ mNativeCrash.toString());
        MobileDispatcher.dbinsert(mNativeCrash.toString(), "thread_breakdowns");
        if (MobileDispatcher.sessionObserver != null)  {
            MobileDispatcher.sessionObserver.finishSession();
        }
    }

    private static String START_PRE ="&&";
    private static String LINE = "||";
    /**
     * Splits on the literal "||" into at most four parts, so any further separators stay inside
     * the fourth part; empty or null input gives null.
     */
    private static String[] splitData(String cStrings) {
        if (!TextUtils.isEmpty(cStrings)) {
            return cStrings.split("\\|\\|", 4);
        }

        return null;
    }

    private static Map<Integer, String> mSIG;


    /**
     * Returns true only when the file existed and was removed.
     */
    public static boolean deleteFileData() {
        File mfile = new File(mNativeCrashFile);
        if(mfile.exists()){
            return mfile.delete();
        }
        return false;
    }

    /**
     * Lines are joined with no separator, so the file's line breaks are dropped before splitData
     * cuts the text at "||". A missing or empty file returns null; a read error is printed, and
     * whatever was read so far is still split.
     */
    public static String[] insertFileData() {
        StringBuffer sb = new StringBuffer();
        BufferedReader roBuf = null;
        try {
            File mfile = new File(mNativeCrashFile);
            if(!mfile.exists() || mfile.length() <= 0) {
                CLog.i("[IXNODOR]", "There is not the native crash data.");
                return null;
            }

            roBuf = new BufferedReader(new FileReader(mfile));
            String str;
            while ((str = roBuf.readLine()) != null) {
                sb.append(str);
            }

            roBuf.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (roBuf != null) {
                try {
                    roBuf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return splitData(sb.toString());
    }

    /**
     * Each line is trimmed and blank lines are skipped, so "a\n\n  b" becomes "&&native
     * stacktrace:||a||b||". A null input returns an empty string.
     */
    public static String getNativeStack(String cStrings) throws IOException {
        if(cStrings != null ) {
            BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(cStrings.getBytes(Charset.forName("utf8"))), Charset.forName("utf8")));
            StringBuffer nativeStack = new StringBuffer(START_PRE + "native stacktrace:"+ LINE);
            while(true) {
                String line = br.readLine();
                if(line == null) {
                    return nativeStack.toString();
                } else {
                    if(line.trim().isEmpty()) {
                        continue;
                    }

                    nativeStack.append(line.trim() + LINE);
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Threads with no frames are omitted; every other thread gets a "&&name:||" heading followed
     * by one "  at frame||" entry per non-blank frame.
     */
    public static String getAllThreadInfo() {
        Map<Thread,StackTraceElement[]> liveThread = Thread.getAllStackTraces();
        if (liveThread == null) {
            return null;
        } else {
            StringBuilder allCrashInfo = new StringBuilder(START_PRE + "AllThreadInfo:" + LINE);

            for (Map.Entry<Thread,StackTraceElement[]> localEntry : liveThread.entrySet()) {
                if (localEntry.getValue() != null && localEntry.getValue().length != 0) {
                    allCrashInfo.append(START_PRE + localEntry.getKey().getName() + ":" + LINE);
                    StackTraceElement[] stackTrace = localEntry.getValue();
                    int len = stackTrace.length;
                    StackTraceElement localStackTraceElement;
                    for (int j = 0; j < len; ++j) {
                        localStackTraceElement = stackTrace[j];
                        String msg = localStackTraceElement.toString();
                        if (!msg.trim().equals("")) {
                            allCrashInfo.append("  at " + localStackTraceElement.toString()).append(LINE);
                        }
                    }
                }
            }
            return allCrashInfo.toString();
        }
    }

    /**
     * Which thread supplies the frames depends on the iteration order of the map returned by
     * Thread.getAllStackTraces, which is not tied to the calling thread.
     */
    public static String getCurThreadInfo() {
        Map<Thread,StackTraceElement[]> liveThread = Thread.getAllStackTraces();
        if (liveThread == null) {
            return null;
        } else {
            StringBuilder allCrashInfo = new StringBuilder();
            boolean isJavaSort = true;
            // A header is written for every thread, but frames only for the first non-empty one
            for (Map.Entry<Thread,StackTraceElement[]> localEntry : liveThread.entrySet()) {
                allCrashInfo.append(START_PRE + "java stacktrace:" + LINE);
                if ((localEntry.getValue() == null) ||
                        (localEntry.getValue().length == 0) ||
                        (!isJavaSort)) {
                    continue;
                }
                isJavaSort = false;
                StackTraceElement[] stackTrace = localEntry.getValue();
                int i = 0;
                for(int len = stackTrace.length; i < len; ++i) {
                    StackTraceElement localStackTraceElement = stackTrace[i];
                    String msg = localStackTraceElement.toString();
                    if(!msg.trim().equals("")) {
                        String str = "  at " +localStackTraceElement.toString();
                        allCrashInfo.append(str).append(LINE);
                    }
                }
            }
            return allCrashInfo.toString();
        }
    }

    /**
     * Scans /proc/cpuinfo for key:value lines and maps the result to an ABI name. ARM with version
     * 7 gives "armeabi-v7a" and any other ARM gives "armeabi". Anything else, including Intel or
     * an unreadable file, gives an empty string.
     */
    public static String getCpuArchitecture() {
        String[] arch = new String[3];
        String cpu = "";

        try {
            InputStream inputStream = new FileInputStream("/proc/cpuinfo");
            InputStreamReader inputReader = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(inputReader);

            try {
                String nameProcessor = "Processor";
                String nameModel = "model name";
                String nameCpuFamily = "cpu family";

                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }

                    // Lines without exactly one colon followed by text are skipped, since split
                    // drops a trailing empty field.
                    String[] pair = line.split(":");
                    if (pair.length != 2)
                        continue;
                    String key = pair[0].trim();
                    String val = pair[1].trim();
                    // This key match is case-sensitive, unlike the two below. Digits right after
                    // "ARMv" form the version, so "ARMv7 Processor rev 10 (v7l)" yields "7" and,
                    // having no "64", a 32-bit flag. Without "ARMv", indexOf returns -1 and the
                    // scan starts at index 3.
                    if (key.compareTo(nameProcessor) == 0 ) {
                        String n = "";
                        for (int i = val.indexOf("ARMv")+4; i < val.length(); i++) {
                            String temp = "" + val.charAt(i);
                            if (temp.matches("\\d")){
                                n += temp;
                            } else {
                                break;
                            }
                        }
                        arch[0] = "ARM";
                        arch[1] = n;
                        if(val.contains("64")) {
                            arch[2] = "64";
                        } else {
                            arch[2] = "32";
                        }
                        continue;
                    }

                    if(key.compareToIgnoreCase(nameModel) == 0) {
                        if(val.contains("Intel")) {
                            arch[0] = "INTEL";
                        }
                        continue;
                    }

                    // A later cpu family line overwrites the version taken from the Processor
                    // line.
                    if (key.compareToIgnoreCase(nameCpuFamily) == 0) {
                        arch[1] = val;
                    }

                }
            }finally {
                br.close();
                inputReader.close();
                inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if("ARM".equals(arch[0]) && "7".equals(arch[1])) {
            cpu = "armeabi-v7a";
        } else if("ARM".equals(arch[0])) {
            cpu = "armeabi";
        }

        return cpu;
    }


    public native static void nativeInit(String file);
    public native static void MakeNativeCrash();

    /**
     * Returns the shared table itself, so changes made through it affect printLog.
     */
    public static Map<Integer, String> getmSIG() {
        return mSIG;
    }

    static {
        // Fills the signal-number table that printLog uses to name the crash.
        if(mSIG == null) {
            mSIG = new TreeMap<Integer, String>();
            mSIG.put(new Integer(4), "SIGILL");
            mSIG.put(new Integer(5), "SIGTRAP");
            mSIG.put(new Integer(6), "SIGABRT");
            mSIG.put(new Integer(8), "SIGFPE");
            mSIG.put(new Integer(10), "SIGBUS");
            mSIG.put(new Integer(11), "SIGSEGV");
            mSIG.put(new Integer(16), "SIGSTKFLT");
        }
    }
}
