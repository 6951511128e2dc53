package com.beldatra.resource.client.innerimpl.common;

/**
 * Custom exception
 */
public class ResourceClientException extends Exception
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private String stackInfo;

    /**
     * Stays -1 only until the constructor assigns it, since the only constructor always sets a
     * value.
     */
    private long errorCode = -1;

    private String info;

    /**
     * Construction method of ResourceClientException
     * 
     * @param info
     *            description string
     * @param stackInfo
     *            information of exception stack
     * @param errorCode
     *            error code
     */
    public ResourceClientException(String info, String stackInfo, long errorCode)
    {
        this.info = info;
        this.stackInfo = stackInfo;
        this.errorCode = errorCode;
    }

    /**
     * To capture error code
     * 
     * @return errorCode error code
     */
    public long getErrorCode()
    {
        return this.errorCode;
    }

    /**
     * Description of obtaining error string
     * 
     * @return info information
     */
    public String getErrorInfo()
    {
        return info;
    }

    /**
     * Description of obtaining information of exception stack
     * 
     * @return stackInfo information of exception stack
     */
    public String getStackDesc()
    {
        return this.stackInfo;
    }

    /**
     * Description parsing in string format
     * 
     * @return info, stack information and error code joined by "|"
     */
    @Override
    public String toString()
    {
        // Null info and stackInfo are replaced with empty fields in place, so after the first call
        // the getters return "" instead of null.
        StringBuilder infoAll = new StringBuilder("");
        if (this.info == null)
        {
            this.info = "";
        }

        if (this.stackInfo == null)
        {
            this.stackInfo = "";
        }

        // Output format is info|stack|code, for example "x||140001" when stackInfo is empty; any
        // info containing "|" makes the output ambiguous to split.
        infoAll.append(this.info).append("|").append(this.stackInfo).append("|")
                .append(this.errorCode);
        return infoAll.toString();
    }
}
