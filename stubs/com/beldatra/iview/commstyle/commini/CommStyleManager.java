package com.beldatra.iview.commstyle.commini;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for the host framework's comm-style manager: it reads comm-style files by path and
 * writes them to the folder of the user the host runs for, style/users/&lt;user&gt;/ under the
 * working directory. The user is the host setting iview.user (a system property), admin by
 * default.
 */
public class CommStyleManager {
    private static final CommStyleManager instance = new CommStyleManager();

    public static CommStyleManager getInstance() {
        return instance;
    }

    String getUserDir() {
        return System.getProperty("user.dir") + "/style/users/" + System.getProperty("iview.user", "admin") + "/";
    }

    /**
     * Writes the file path.xml in the user's folder.
     */
    public void writeToUser(CommStyleInfo info, String path) throws IOException {
        File file = new File(getUserDir() + path + ".xml");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            info.marshal(out);
        }
    }

    /**
     * The file at that path, or null when there is none.
     */
    public CommStyleInfo getAbsCommStyleFile(String path) {
        File file = new File(path);
        try {
            return file.exists() ? CommStyleInfo.unmarshal(new FileInputStream(file)) : null;
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }
}
