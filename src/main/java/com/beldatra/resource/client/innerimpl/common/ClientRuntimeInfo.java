package com.beldatra.resource.client.innerimpl.common;

/**
 * Description : 获取程序运行异常信息
 */
public class ClientRuntimeInfo {

    private RuntimeEnv env = null;

    /**
     * constructor
     */
    @SuppressWarnings("unused")
    private ClientRuntimeInfo(Exception e) {
        env = new RuntimeEnv(e);
    }

    /**
     * Each call reads the env of its own instance, so calls on other threads don't mix their
     * stacks. A null exception fails with a NullPointerException inside getStackTrace().
     */
    public static String getEamRunInfo( Exception e ) {
        ClientRuntimeInfo runtimeInfo = new ClientRuntimeInfo(e);
        return runtimeInfo.env.getStackInfo();
    }

    private class RuntimeEnv {

        private StackTraceElement[] stackInfo;
        // index of the first stack element to print
        private int stackStartPos = 1;

        /**
         * With a raw stack array, printing starts at index 1, so the first element is skipped.
         */
        public RuntimeEnv( StackTraceElement[] si ) {
            this.stackInfo = si;
        }

        public RuntimeEnv( Exception e ) {
            this.stackInfo = e.getStackTrace();
            // Frames of an exception are all printed, starting from index 0.
            stackStartPos = 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("");
            sb.append(getStackInfo());
            return sb.toString();
        }

        public String getStackInfo() {
            // A null stack gives an empty string, without the "Stack Info: " header.
            if (this.stackInfo == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder("Stack Info: ");
            // Each frame goes on its own line after the header. For example, a trace of 3 frames
            // starting at 0 gives the header followed by 3 lines.
            for (int i = stackStartPos; i < stackInfo.length; i++) {
                sb.append(System.getProperty("line.separator")).append(stackInfo[i].toString());
            }
            return sb.toString();
        }

    }
}
