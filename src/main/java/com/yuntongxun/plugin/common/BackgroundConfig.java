/*
 * Holds lists of background resources, one list per kind. Each list field carries an
 * @AlternateName value from 1 to 6. Only the chat and animation lists have getters here. Each
 * entry is a BackgroundResource whose fields Jackson fills from the JSON key named in
 * @JsonProperty, and each entry exposes just its URL, thumbnail URL and resource name.
 */
package com.yuntongxun.plugin.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import app.core.AlternateName;

public class BackgroundConfig {
   @AlternateName("2")
   private List<BackgroundConfig.BackgroundResource> chatBg;
   @AlternateName("6")
   private List<BackgroundConfig.BackgroundResource> animBg;
   @AlternateName("1")
   private List<BackgroundConfig.BackgroundResource> cycleBg;
   @AlternateName("5")
   private List<BackgroundConfig.BackgroundResource> welcomeBg;
   @AlternateName("4")
   private List<BackgroundConfig.BackgroundResource> personalBg;
   @AlternateName("3")
   private List<BackgroundConfig.BackgroundResource> headBg;

   public final List<BackgroundConfig.BackgroundResource> getChatBg() {
      return this.chatBg;
   }

   public final List<BackgroundConfig.BackgroundResource> getAnimBg() {
      return this.animBg;
   }

   /**
    * Fields keep the JSON's own types: the four time fields stay strings and are not parsed here.
    * The numeric fields are boxed Integers, so a field whose key is absent stays null rather than
    * 0.
    */
   public static class BackgroundResource {
      @JsonProperty("url")
      private String url;
      @JsonProperty("corpid")
      private Integer corpid;
      @JsonProperty("endTime")
      private String endTime;
      @JsonProperty("thumbnailUrl")
      private String thumbnailUrl;
      @JsonProperty("id")
      private Integer id;
      @JsonProperty("resourceType")
      private Integer resourceType;
      @JsonProperty("createTime")
      private String createTime;
      @JsonProperty("updateTime")
      private String updateTime;
      @JsonProperty("type")
      private Integer type;
      @JsonProperty("state")
      private Integer state;
      @JsonProperty("resourceName")
      private String resourceName;
      @JsonProperty("startTime")
      private String startTime;

      public final String getUrl() {
         return this.url;
      }

      public final String getResourceName() {
         return this.resourceName;
      }

      public final String getThumbnailUrl() {
         return this.thumbnailUrl;
      }
   }
}
