/*
 * Builds a crash report event that bundles crash identifiers with the crash dump files and a log
 * file for immediate upload. It can be built from ids and paths already on disk, or from a live
 * Throwable. In the Throwable case, collectFiles turns the throwable into text, derives its id and
 * writes it to a file under logDir. extraJson sends the ids, getOriginFiles lists the dump files
 * plus logPath, and deleteOriginFile removes only the dump files.
 */
package com.netease.nrtc.report.exception;

import android.text.TextUtils;

import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.yunxin.base.utils.FileUtils;
import com.netease.yunxin.report.sdk.event.AbsFileEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportEvent extends AbsFileEvent {
    private String logPath;
    private String logDir;
    /**
     * Both lists start empty, so the ids-and-paths constructor can addAll into them and
     * collectFiles can append to them.
     */
    private List<String> crashIds = new ArrayList<>();
    private List<String> filePaths = new ArrayList<>();
    private Throwable throwable;

    private CrashReportEvent(String logPath, String logDir, List<String> crashIds, List<String> filePaths) {
        this.logPath = logPath;
        this.logDir = logDir;
        this.crashIds.addAll(crashIds);
        this.filePaths.addAll(filePaths);
        // Does nothing here because throwable is still null on this path.
        collectFiles();
    }

    private CrashReportEvent(String logPath, String logDir, Throwable throwable) {
        this.logPath = logPath;
        this.logDir = logDir;
        this.throwable = throwable;
        collectFiles();
    }

    static CrashReportEvent create(String logPath, String logDir, List<String> crashIds, List<String> filePaths) {
        return new CrashReportEvent(logPath, logDir, crashIds, filePaths);
    }

    static CrashReportEvent create(String logPath, String logDir, Throwable throwable) {
        return new CrashReportEvent(logPath, logDir, throwable);
    }


    //收集crash文件和对应的crashIds
    private void collectFiles() {
        if (this.throwable == null) {
            return;
        }
        String crashStr = CrashFiles.throwableToString(throwable);
        String crashId = CrashFiles.crashId(crashStr);
        // When no id can be derived, no file is written and nothing is recorded for this
        // throwable.
        if (TextUtils.isEmpty(crashId)) {
            return;
        }
        this.crashIds.add(crashId);
        File of = CrashFiles.writeLog(logDir, crashStr, crashId);
        // Only a file that was actually written is added to the upload list.
        if (of != null) {
            filePaths.add(of.getAbsolutePath());
        }
    }

    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("uid", EngineConfig.uid);
        JSONArray ids = new JSONArray();
        for (String crashId : crashIds) {
            ids.put(crashId);
        }
        jsonObject.put("id", ids);
    }

    @Override
    public List<String> getOriginFiles() {
        // Copies the list so that adding logPath does not put it into filePaths, which
        // deleteOriginFile deletes.
        List<String> fs = new ArrayList<>(filePaths);
        fs.add(logPath);
        return fs;
    }

    @Override
    public boolean deleteOriginFile() {
        // Deletes the crash dump files only; logPath is uploaded but never deleted here.
        FileUtils.deleteFiles(filePaths);
        return false;
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
