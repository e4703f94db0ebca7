/*
 * Takes one reading of cumulative CPU time in jiffies: the whole device from the aggregate first
 * line of /proc/stat, and this process from /proc/self/stat. Any read or parse failure, including
 * a missing field, surfaces as StatUnexpectException.
 */
package com.braderex.stat.job.cpu;

import com.braderex.stat.internal.exception.StatUnexpectException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU 时间快照(单位jiffies)，读取 /proc/stat 及 /proc/self/stat
 */
public class CpuSnapshot {

    public long user;
    public long system;
    public long ioWait;
    public long total;
    public long app;

    private CpuSnapshot() {
    }

    public static CpuSnapshot snapshot() {
        CpuSnapshot snapshot = new CpuSnapshot();
        // cpu  user nice system idle iowait irq softirq ...
        String[] cpu = readLine("/proc/stat").trim().split("\\s+");
        try {
            // user counts user plus nice time, and total sums every field after the cpu label,
            // idle included.
            snapshot.user = Long.parseLong(cpu[1]) + Long.parseLong(cpu[2]);
            snapshot.system = Long.parseLong(cpu[3]);
            snapshot.ioWait = Long.parseLong(cpu[5]);
            for (int i = 1; i < cpu.length; i++) {
                snapshot.total += Long.parseLong(cpu[i]);
            }
            // pid (comm) state ... utime(14) stime(15) cutime(16) cstime(17)
            String self = readLine("/proc/self/stat");
            // Cutting after the last ')' and the following space skips the command name, which may
            // contain spaces or brackets. Index 0 is then the state field (3), so indexes 11 to 14
            // are utime, stime, cutime and cstime.
            String[] pid = self.substring(self.lastIndexOf(')') + 2).trim().split("\\s+");
            snapshot.app = Long.parseLong(pid[11]) + Long.parseLong(pid[12])
                    + Long.parseLong(pid[13]) + Long.parseLong(pid[14]);
        } catch (RuntimeException e) {
            throw new StatUnexpectException("parse cpu stat error", e);
        }
        return snapshot;
    }

    /**
     * Only the first line is read, and an empty file is treated as an error rather than as an
     * empty result.
     */
    private static String readLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            if (line == null) {
                throw new StatUnexpectException("empty file:" + path);
            }
            return line;
        } catch (IOException e) {
            throw new StatUnexpectException("read " + path + " error", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
