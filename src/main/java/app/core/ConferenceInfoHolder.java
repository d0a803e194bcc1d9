/*
 * Wraps one ECConferenceInfo given at construction, and exposes it through a getter with no
 * setter.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;

public final class ConferenceInfoHolder
{
  private ECConferenceInfo conferenceInfo;

  public ConferenceInfoHolder(ECConferenceInfo paramECConferenceInfo)
  {
    this.conferenceInfo = paramECConferenceInfo;
  }

  public final ECConferenceInfo getConferenceInfo()
  {
    return this.conferenceInfo;
  }
}
