/*
 * Describes one alarm severity level on the client: a fixed identity (id, label, synopsis
 * character) plus display and sound settings that can be changed, such as color, sound source,
 * delay, interval, highlight time and long-time alarm status.
 */
package com.beldatra.external.resource.client.basicType;

import java.awt.Color;

public interface AlarmLevel {

    /**
     * Shared prefix for the property keys that carry alarm-level colors.
     */
    public final static String ALARM_LEVEL_COLOR_PREFIX = "alarm.level.color.";

    public int     getId();
    public String  getLabel();
    public char    getSynopsis();
    public Color   getColor();

    public int     getSoundStatus();
    public void    setColor(Color color);
    public void    setSound(String src);
    public String   getSound();
    public int     getSoundDelay();
    public void    setSoundDelay(int delaytime);
    public boolean getIsSounding();
    public void    setIsSounding(boolean sounding);
    public int     getHighLightTime();
    public void    setHighLightTime(int timeSec);
    public int     getSoundInterval();
    public void    setSoundInterval(int time);
    public void    setSoundStatus(int soundStatus);
    public boolean isLongTimeSettingEnable();
    public void    setLongTimeSettingEnable(boolean isEnable);
    public int     getLongTimeAlarmStatus();
    public void    setLongTimeAlarmStatus(int status);
}
