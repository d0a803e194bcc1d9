/*
 * Holds a file node id and a file key, exposed through getters, and prints both values in quotes
 * from toString.
 */
package app.core;

public final class EncryptCodeResponse {

    private String fileNodeId;

    /*
     * 文件秘钥
     */
    private String fileKey;

    public final String getFileNodeId()
    {
        return this.fileNodeId;
    }

    public final String getFileKey()
    {
        return this.fileKey;
    }

    @Override
    public final String toString()
    {
        // The label printed here is GetEncryptCodeResponse, and null fields print as the text null
        // inside the quotes.
        return "GetEncryptCodeResponse{" + 
            "fileNodeId='" + this.fileNodeId + '\'' + 
            ", fileKey='" + this.fileKey + '\'' + 
            '}';
    }
}
