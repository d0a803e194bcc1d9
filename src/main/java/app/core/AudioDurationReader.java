/*
 * Reads a media source's length with a MediaPlayer and turns the milliseconds into minute and
 * second text with a colon between them. The player is always released before the arithmetic
 * starts.
 */
package app.core;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音频时长读取工具类
 */
public class AudioDurationReader {

    /**
     * 读取音频时长并格式化为 分:秒
     */
    public static String getFormattedDuration(String urlString) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(urlString);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return null;
        }catch (Exception e){
            e.printStackTrace();
            mediaPlayer.release();
            return null;
        }
        // Exceptions from setDataSource or prepare are printed, the player is released and null is
        // returned, so getDuration is only reached on a prepared player.
        long duration = mediaPlayer.getDuration(); // 获取时长（毫秒）
        mediaPlayer.release(); // 释放资源

        // Days and hours are subtracted out to get min and s, but they never appear in the result.
        // For 125000 ms, day and hour are 0, min is 2 and s is 5.
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = (duration - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        long s = (duration / 1000 - day * (24 * 60 * 60) - hour * (60 * 60) - min * 60);

        // The "0" argument is chosen only for values below 10, so in the 125000 ms example both
        // min and s take it.
        String minStr = min < 10 ? com.brivatia.sunlogin.entity.EntityUtils.concatLong(min, "0") : com.brivatia.sunlogin.entity.EntityUtils.concatLong(min, "");
        String sStr = s < 10 ? com.brivatia.sunlogin.entity.EntityUtils.concatLong(s, "0") : com.brivatia.sunlogin.entity.EntityUtils.concatLong(s, "");
        return DelimitedStrings.concatThree(minStr, ":", sStr);
    }
}
