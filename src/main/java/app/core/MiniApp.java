/*
 * Plain mutable record for one mini app and the group it belongs to, with a full constructor,
 * getters and setters that store and return values without checks. Its status and flag values are
 * stored as plain ints. The one derived value is getInstallType, which turns installStatus into a
 * string code. toString prints every field for logging or debugging.
 */
package app.core;

public class MiniApp
{
    private int isHidden;
    private int appId;
    private String appName;
    private int appType;
    private String appLogo;
    private String appGroup;
    private String appUrl;
    private String appDes;
    private String appCode;
    private int groupId;
    private String groupName;
    private String groupCode;
    /**
     * publicStatus, installStatus and the flags below accept any int, because no setter or
     * constructor checks the range.
     */
    private int publicStatus;
    private int installStatus;
    private int unreadCount;
    private int isForcedInstall;
    private int isToken;

    /**
     * Every other field keeps its Java default: ints are 0 and strings are null. Callers must fill
     * in the fields through the setters before reading them.
     */
    public MiniApp()
    {

        // Assigning 0 gives the same value as the int default, so this object matches one built
        // without the assignment.
        isHidden = 0;
    }

    /**
     * Unlike the field declarations, isHidden comes after installStatus here, in the same order as
     * toString. With so many adjacent int parameters, a swapped argument still compiles, so keep
     * call sites in this order.
     */
    public MiniApp(int appId, String appName, int appType, String appLogo, String appGroup, String appUrl, String appDes,
                   String appCode, int groupId, String groupName, String groupCode, int publicStatus, int installStatus,
                   int isHidden, int unreadCount, int isForcedInstall, int isToken)
    {

        this.appId = appId;
        this.appName = appName;
        this.appType = appType;
        this.appLogo = appLogo;
        this.appGroup = appGroup;
        this.appUrl = appUrl;
        this.appDes = appDes;
        this.appCode = appCode;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupCode = groupCode;
        this.publicStatus = publicStatus;
        this.installStatus = installStatus;
        this.isHidden = isHidden;
        this.unreadCount = unreadCount;
        this.isForcedInstall = isForcedInstall;
        this.isToken = isToken;
    }

    public String getAppCode()
    {

        return appCode;
    }

    public String getAppDes()
    {

        return appDes;
    }

    public String getAppGroup()
    {

        return appGroup;
    }

    public int getAppId()
    {

        return appId;
    }

    public String getAppLogo()
    {

        return appLogo;
    }

    public String getAppName()
    {

        return appName;
    }

    public int getAppType()
    {

        return appType;
    }

    public String getAppUrl()
    {

        return appUrl;
    }

    public String getGroupCode()
    {

        return groupCode;
    }

    public int getGroupId()
    {

        return groupId;
    }

    public String getGroupName()
    {

        return groupName;
    }

    public int getInstallStatus()
    {

        return installStatus;
    }

    /**
     * The result is worked out from the current installStatus each time it is called and is never
     * stored. Status 1 gives "2" and status 2 gives "1", so the two codes are swapped. Any other
     * value, such as 0, 3 or -1, gives "0". Example: after setInstallStatus(2), this returns "1".
     */
    public String getInstallType()
    {

        if (this.installStatus == 1)
        {
            return "2";
        }
        else if (this.installStatus == 2)
        {
            return "1";
        }

        return "0";
    }

    public int getIsForcedInstall()
    {

        return isForcedInstall;
    }

    public int getIsHidden()
    {

        return isHidden;
    }

    public int getIsToken()
    {

        return isToken;
    }

    public int getPublicStatus()
    {

        return publicStatus;
    }

    public int getUnreadCount()
    {

        return unreadCount;
    }

    public void setAppCode(String appCode)
    {

        this.appCode = appCode;
    }

    public void setAppDes(String appDes)
    {

        this.appDes = appDes;
    }

    public void setAppGroup(String appGroup)
    {

        this.appGroup = appGroup;
    }

    public void setAppId(int appId)
    {

        this.appId = appId;
    }

    public void setAppLogo(String appLogo)
    {

        this.appLogo = appLogo;
    }

    public void setAppName(String appName)
    {

        this.appName = appName;
    }

    public void setAppType(int appType)
    {

        this.appType = appType;
    }

    public void setAppUrl(String appUrl)
    {

        this.appUrl = appUrl;
    }

    public void setGroupCode(String groupCode)
    {

        this.groupCode = groupCode;
    }

    public void setGroupId(int groupId)
    {

        this.groupId = groupId;
    }

    public void setGroupName(String groupName)
    {

        this.groupName = groupName;
    }

    /**
     * Only 1 and 2 have their own codes in getInstallType; any other value set here reads back
     * from getInstallType as "0".
     */
    public void setInstallStatus(int installStatus)
    {

        this.installStatus = installStatus;
    }

    public void setIsForcedInstall(int isForcedInstall)
    {

        this.isForcedInstall = isForcedInstall;
    }

    public void setIsHidden(int isHidden)
    {

        this.isHidden = isHidden;
    }

    public void setIsToken(int isToken)
    {

        this.isToken = isToken;
    }

    public void setPublicStatus(int publicStatus)
    {

        this.publicStatus = publicStatus;
    }

    public void setUnreadCount(int unreadCount)
    {

        this.unreadCount = unreadCount;
    }

    /**
     * String fields are wrapped in single quotes, and a null field shows as null inside the
     * quotes. Int fields are printed without quotes. Any field added to the class must also be
     * added to this string by hand.
     */
    @Override
    public String toString()
    {

        return "MiniApp{" + "appId=" + appId + ", appName='" + appName + '\'' + ", appType=" + appType + ", appLogo='" +
               appLogo + '\'' + ", appGroup='" + appGroup + '\'' + ", appUrl='" + appUrl + '\'' + ", appDes='" + appDes +
               '\'' + ", appCode='" + appCode + '\'' + ", groupId=" + groupId + ", groupName='" + groupName + '\'' +
               ", groupCode='" + groupCode + '\'' + ", publicStatus=" + publicStatus + ", installStatus=" +
               installStatus + ", isHidden=" + isHidden + ", unreadCount=" + unreadCount + ", isForcedInstall=" +
               isForcedInstall + ", isToken=" + isToken + '}';
    }
}
