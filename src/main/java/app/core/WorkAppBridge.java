/*
 * Contract for the work-app and mini-app integration: URL assembly and title parsing, account
 * lookups by avatar URL or mini-app name, and screens opened from a Fragment with a request code.
 */
package app.core;

import androidx.fragment.app.Fragment;

public interface WorkAppBridge {
   String assembleUrl(String url);

   void cleanAppInfo();

   String mateAddress(String address);

   void miniAppPwdLockAuth(Fragment fragment, String appId, int requestCode);

   String parseTitle(String url);

   String queryAccountByAvatarUrl(String avatarUrl);

   String queryAccountByMiniAppName(String miniAppName);

   void startOpenWorkUI(Fragment fragment, String url, int requestCode);
}
