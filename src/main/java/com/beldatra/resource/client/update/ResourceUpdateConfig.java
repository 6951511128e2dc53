/*
 * Merges alarm-level settings for each user directory under style/users in the directory named by
 * the new.working.dir property. Per directory, the source is the older commonresource.xml if
 * present, else profileinfo.xml; a missing commonresource_.xml target is first filled from a
 * bundled default picked by locale. The source's AlarmLevel values are copied into the target's
 * AlarmLevel area, that area is written to profileinfo.xml, and then the target, and the source
 * unless it is profileinfo.xml, are deleted. The field updateFilePath carries the profileinfo path
 * through these steps, so directories are handled one at a time. Failures are logged, not thrown.
 */
package com.beldatra.resource.client.update;

import com.beldatra.iview.commstyle.commini.AreaDescContainer;
import com.beldatra.iview.commstyle.commini.CommStyleInfo;
import com.beldatra.iview.commstyle.commini.CommStyleManager;
import com.beldatra.iview.commstyle.commini.DescContainer;
import com.beldatra.iview.commstyle.resource.ResourceMng;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ResourceUpdateConfig {
    /**
     * Initializing this field loads UpdateLogger, whose singleton opens a new log file at once, so
     * loading this class already creates a log file.
     */
    private static UpdateLogger logger = UpdateLogger.getInstance();

    /**
     * Static yet assigned by each constructor, so the most recent instance decides which base
     * directory getUserdirectories scans.
     */
    private static String tarUserAbsDir = "";

    private static final String USER_RESROURCE_SRC_FILE = "conf/resource/profileinfo";

    private static final String USER_OLD_VERSION_RESROURCE_SRC_FILE = "conf/resource/commonresource";

    /**
     * The trailing underscore stays in the file name, giving conf/resource/commonresource_.xml
     * once .xml is appended.
     */
    private static final String USER_RESROURCE_FILE = "conf/resource/commonresource_";

    private final static String filePath = "style/users/";

    /**
     * Set per user directory in updateResourceFile and read by updateResource and updateAlarmLevel
     * as the merge destination, so it must be set before those run for the same directory.
     */
    private String updateFilePath = "";

    public ResourceUpdateConfig() {
        // A separator is added only when missing: a property of /opt/app gives
        // /opt/app/style/users/, and /opt/app/ gives the same.
        String tarDir = makePathValid(System.getProperty("new.working.dir"));
        tarUserAbsDir = tarDir + filePath;
    }

    /**
     * Keeps only subdirectories, so plain files directly under style/users are never treated as
     * users.
     */
    private static FileFilter pathFilter = new FileFilter() {
        public boolean accept(File pathname) {
            if (pathname.isDirectory()) {
                return true;
            }
            return false;
        }
    };

    /**
     * 更新每个用户目录下的资源配置文件
     */
    public void update() {
        // Null here covers both a missing base directory and a base with no subdirectories.
        File[] userDirectories = getUserdirectories();
        if (userDirectories == null || userDirectories.length == 0) {
            logger.trace("无用户目录");
            return;
        }
        // 每一个用户目录
        for (File path : userDirectories) {
            // 更新该用户目录下的资源配置文件
            updateResourceFile(path);
        }
    }

    /**
     * 更新用户目录下的文件
     * @param tarDir
     */
    private void updateResourceFile(File tarDir) {
        String targetDir = tarDir.getAbsolutePath();
        InputStream srcFile = null;
        try {
            updateFilePath = targetDir + "/" + USER_RESROURCE_SRC_FILE + ".xml";
            System.out.println("updateFilePath:"  + updateFilePath);
            File userResourceFile = new File(updateFilePath);
            File userOlderResoruceFile = new File(targetDir + "/" + USER_OLD_VERSION_RESROURCE_SRC_FILE + ".xml");
            // 旧版本的更新源文件存在时优先使用
            File updateFile = userOlderResoruceFile.exists() ? userOlderResoruceFile : userResourceFile;

            // Merge target; if neither source file exists, this directory is left untouched.
            File usrTopoSetFile = new File(targetDir + "/" + USER_RESROURCE_FILE + ".xml");
            // A later run finds the profileinfo.xml written here, so the target is recopied from
            // the bundle and the merge repeats with the values profileinfo.xml now holds.
            if (updateFile.exists()) {
                // 目标文件不存在时，复制内置的默认资源文件到用户目录下
                if (!usrTopoSetFile.exists()) {
                    String fileName = "commonresource";
                    // Only an English locale picks the _en file; every other language gets _zh.
                    if ("en".equals(ResourceMng.getInstance().getLocale().getLanguage())) {
                        fileName += "_en.xml";
                    } else {
                        fileName += "_zh.xml";
                    }
                    // A name without a leading slash resolves inside this class's package on the
                    // classpath.
                    srcFile = ResourceUpdateConfig.class.getResourceAsStream(fileName);
                    // Parent folders are created by copoFileToUsr; the stream is closed in the
                    // finally below, not by the copy.
                    copoFileToUsr(srcFile, usrTopoSetFile);
                }

                // 更新源文件
                updateResource(updateFile.getAbsolutePath(), usrTopoSetFile.getAbsolutePath());

            }
        } catch (Exception e) {
            // A failure ends work for this directory only; the loop in update goes on to the next
            // one.
            logger.trace(e.getMessage(), e);
        } finally {
            if (srcFile != null) {
                try {
                    srcFile.close();
                } catch (Exception ex) {
                    logger.trace(ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * 更新资源
     * @param srcPath
     * @param targetPathh
     */
    private void updateResource(String srcPath, String targetPathh) {
        try {
            // Both files are parsed and merged before the deletes below, so a failed merge or write
            // leaves them in place.
            CommStyleInfo srcInfo = CommStyleManager.getInstance().getAbsCommStyleFile(srcPath);
            // 取出用户目录下的更新目标文件信息
            CommStyleInfo proInfo = getProfileInfo(targetPathh);

            // 更新告警参数
            updateAlarmLevel(srcInfo, proInfo);

            // 删除更新源文件和目标文件
            File srcFile = new File(srcPath);
            // The merge result is written to the profileinfo path, not to the commonresource_
            // file; a source at that path now holds the result and stays.
            if (!srcFile.equals(new File(updateFilePath))) {
                srcFile.delete();
            }

            File tarFile = new File(targetPathh);
            // The target is deleted even when it was just copied from the bundle, since its merged
            // content now lives in profileinfo.xml.
            tarFile.delete();
        } catch (Exception e) {
            logger.trace(e.getMessage(), e);
        }
    }

    /**
     * 取出用户目录下的更新目标文件信息
     * @param targetPathh
     * @return
     */
    private CommStyleInfo getProfileInfo(String targetPathh) {
        // Starts empty and receives only the target's AlarmLevel area, so that area is all the
        // written profile carries.
        CommStyleInfo proInfo = new CommStyleInfo();

        CommStyleInfo targetInfo = CommStyleManager.getInstance().getAbsCommStyleFile(targetPathh);

        AreaDescContainer tarAreaContainer = targetInfo.getAreaDescContainer("AlarmLevel");

        proInfo.addAreaDescContainer(tarAreaContainer);

        return proInfo;
    }

    /**
     * 更新告警参数,把源文件的告警参数值更新到目标文件中
     * @param srcInfo
     * @param targetInfo
     */
    private void updateAlarmLevel(CommStyleInfo srcInfo, CommStyleInfo targetInfo) throws IOException {
        AreaDescContainer srcAreaContainer = srcInfo.getAreaDescContainer("AlarmLevel");
        AreaDescContainer tarAreaContainer = targetInfo.getAreaDescContainer("AlarmLevel");

        DescContainer[] container = srcAreaContainer.getDescContainer();

        if (container != null && container.length > 0) {
            int paraCount = 0;
            String containerName = "";
            DescContainer tarContainer = null;
            String paraItemName = "";
            String paraItemValue = "";
            for (int i = 0; i < container.length; i++) {
                paraCount = container[i].getParasItemCount();
                containerName = container[i].getDescName();
                // Each source container's parameters go to the same-named container in the target;
                // a name with no match in the target is skipped and its values are dropped.
                tarContainer = tarAreaContainer.getDescContainer(containerName);

                for (int j = 0; j < paraCount; j++) {
                    paraItemName = container[i].getParasItem(j).getName();
                    paraItemValue = container[i].getParasItem(j).getValue();
                    if (tarContainer != null) {
                        // For example, a source item named X with value 3 sets X to 3 in the
                        // target container, whatever the bundled default held.
                        tarContainer.setParasItem(paraItemName, paraItemValue);
                    }
                }
            }
        }

        try {
            System.out.println("updateFilePath :" + updateFilePath);
            // Writes even when no parameter changed, to the profileinfo path.
            writeToUsr(targetInfo, updateFilePath);
        } catch (IOException e) {
            logger.trace(e.getMessage(), e);
            // Rethrowing makes updateResource skip both deletes, so the source survives for a
            // later run.
            throw e;
        }
    }

    /**
     * Marshals the style info and writes it to filepath, replacing any existing content. Only a
     * failure to open the FileWriter escapes as IOException; create, marshal, write and close
     * failures are logged and swallowed.
     */
    public void writeToUsr(CommStyleInfo srcInfo, String filepath) throws IOException {
        File file = new File(filepath);
        if (!file.exists()) {
            try {
                // createNewFile makes no parent folders; if it fails, the method returns and
                // nothing is written.
                file.createNewFile();
            } catch (IOException ioexception) {
                logger.trace(ioexception.getMessage(), ioexception);
                return;
            }
        }
        // FileWriter truncates the file here, before marshalling, and writes in the platform
        // default charset.
        BufferedWriter bufferedwriter = new BufferedWriter(new FileWriter(file));

        String content = "";
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try {
            srcInfo.marshal(bytearrayoutputstream);
            // Uses the platform default charset; a marshal failure leaves content empty and an empty
            // file is written.
            content = bytearrayoutputstream.toString();
        } catch (IOException ioexception) {
            logger.trace(ioexception.getMessage(), ioexception);
        }
        int contentLength = content.length();
        try {
            int i;
            // Text longer than 5000 characters is written in 5000-character slices: for 12345
            // characters the loop writes from offsets 0 and 5000, then 2345 characters from 10000;
            // exactly 5000 takes the single write below.
            if (contentLength > 5000) {
                for (i = 0; i < contentLength / 5000; i++) {
                    bufferedwriter.write(content, i * 5000, 5000);
                    bufferedwriter.flush();
                }

                // Skipped when the length is a multiple of 5000, such as 10000, since the loop
                // already wrote everything.
                if (contentLength - i * 5000 > 0) {
                    bufferedwriter.write(content, i * 5000, contentLength - i * 5000);
                    bufferedwriter.flush();
                }
            } else {
                bufferedwriter.write(content);
                bufferedwriter.flush();
            }

        } catch (Exception e) {
            logger.trace(e.getMessage(), e);
        } finally {
            try {
                if (bufferedwriter != null) {
                    bufferedwriter.close();
                }
            } catch (IOException e) {
                logger.trace(e.getMessage(), e);
            }
        }
    }

    /**
     * 复制内置的资源配置文件到用户的目录下
     */
    private void copoFileToUsr(InputStream srcFile, File targetFile) {
        FileOutputStream writer = null;
        try {
            // 目标地址不存在,则创建路径
            if (!targetFile.exists()) {
                // Missing parent folders are made first, because FileOutputStream does not create
                // them and would throw FileNotFoundException.
                targetFile = createFile(targetFile);
            }
            writer = new FileOutputStream(targetFile);
            byte[] buf = new byte[2048];
            int len = 0;
            // Copies in 2048-byte blocks until read returns -1; the caller owns and closes
            // srcFile.
            while ((len = srcFile.read(buf)) != -1) {
                writer.write(buf, 0, len);
                writer.flush();
            }
        } catch (FileNotFoundException e) {
            logger.trace(e.getMessage(), e);
        } catch (IOException e) {
            logger.trace(e.getMessage(), e);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                logger.trace(e.getMessage(), e);
            }
        }
        // Logged even when the copy failed, since the catches above do not return.
        logger.trace("copy file end.");
    }

    /**
     * 创建文件的路径,从最上层不存在的目录开始逐层创建所有需要的目录,返回该文件对象
     * @param file
     * @return
     */
    private File createFile(File file) {
        String filePath = file.getAbsolutePath();

        ArrayList<String> pathStack = new ArrayList<String>();
        File parentFile = file.getParentFile();
        // Walks up from the parent, recording each missing folder until one exists; for
        // a/b/c/f.xml with only a present, the list holds a/b/c then a/b.
        while (parentFile != null && !parentFile.exists()) {
            pathStack.add(parentFile.getAbsolutePath());
            parentFile = parentFile.getParentFile();
        }

        int size = pathStack.size();
        // Creates from the end of the list, outermost first, since mkdir makes only one level and
        // needs its parent to exist.
        for (int i = size - 1; i >= 0; i--) {
            if (i >= 0) {
                // 文件夹不存在则创建
                new File(pathStack.get(i)).mkdir();
            }
        }

        return new File(filePath);
    }

    /**
     * 取出所有用户目录
     * @return
     */
    private File[] getUserdirectories() {
        File file = new File(tarUserAbsDir);
        if (!file.exists()) {
            logger.trace(tarUserAbsDir + "文件不存在");
            return null;
        }
        File[] paths;
        // listFiles also returns null when the path is not a directory or cannot be read.
        paths = file.listFiles(pathFilter);
        if (paths == null || paths.length == 0) {
            logger.trace("paths == null || paths.length == 0");
            return null;
        }
        return paths;
    }

    private String makePathValid(String dir) {
        if (dir == null) {
            return dir;
        }
        // Either separator counts, so a path ending in a backslash gets no extra slash; a null dir
        // is returned as null.
        if ((!dir.endsWith("/")) && !dir.endsWith("\\")) {
            dir += "/";
        }
        return dir;
    }

    /**
     * Static entry point: building the instance sets the shared base directory before update scans
     * it.
     */
    public static void call() {
        ResourceUpdateConfig update = new ResourceUpdateConfig();
        update.update();
    }

}
