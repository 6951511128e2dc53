package com.beldatra.resource.client.impl;

import com.beldatra.iview.commstyle.commini.DescContainer;
import com.beldatra.resource.client.innerimpl.data.ResourceXmlManagerImpl;
import com.beldatra.resource.client.innerinterface.IInnerAlarmLevel;

import java.awt.Color;

/**
 * 告警级别的实现类。在缺省的功能中，系统定义了告警级别的枚举值和名称以及对应的颜色、音乐、声音持续的时间、 间隔的时间等一组属性值。
 * 这些属性值随着服务器端的改变也可以动态的调整。
 */
public class AlarmLevelImpl implements IInnerAlarmLevel {
	/**
	 * 全色。
	 */
	private static final int FULL_COLOR = 255;

	/**
	 * 告警级别的值，取值为：-1～255。 其中，255 代表无告警。
	 */
	private int alarmLevel;

	/**
	 * 告警名称，告警级别的描述值。
	 */
	private String label;

	/**
	 * 告警颜色的显示名称，该属性有属性服务器定义。
	 */
	private char synopsis;

	/**
	 * 告警颜色，只能为彩色。该属性有属性服务器定义。
	 */
	private Color color;

	/**
	 * 告警音乐。该属性有属性服务器定义。
	 */
	private String sound;

	/**
	 * 告警声音延迟的时间。该属性有属性服务器定义。
	 */
	private int soundDelay;

	/**
	 * 是否在告警时发出声音。该属性有属性服务器定义。
	 */
	private boolean isSounding = false;

	/**
	 * 告警高亮显示的方式。该属性有属性服务器定义。
	 */
	private int highLightTime;

	/**
	 * 告警声音间隔的时间。该属性有属性服务器定义。
	 */
	private int soundInterval;

	/**
	 * 告警声音播放的方式。 该属性有属性服务器定义。
	 */
	private int soundStatus;

	/**
	 * 长时告警设置是否可用
	 */
	private boolean isLongPeriodSettingEnable = false;

	/**
	 * 长时告警阈值
	 */
	private int longTimeAlarmStatus;

	/**
	 * 构造函数。
	 * 
	 * @param alarmLevel 告警级别的值，取值为：-1～255。 其中，255 代表无告警；
	 * @param alarmLabel 告警名称，告警级别的描述值；
	 * @param synopsis 告警颜色的显示名称，该属性有属性服务器定义；
	 */
	public AlarmLevelImpl(int alarmLevel, String alarmLabel, char synopsis) {
		this.alarmLevel = alarmLevel;
		this.label = alarmLabel;
		this.synopsis = synopsis;
	}

	/**
	 * 查询告警级别的值。
	 * 
	 * @return int 告警级别的值。
	 */
	@Override
	public int getId() {
		return alarmLevel;
	}

	/**
	 * 查询告警颜色。该属性有属性服务器定义。
	 * 
	 * @return Color 告警颜色。
	 */
	@Override
	public Color getColor() {
		return color;
	}

	/**
	 * 查询告警高亮显示的方式。该属性有属性服务器定义。
	 * 
	 * @return int 告警高亮显示的方式。
	 */
	@Override
	public int getHighLightTime() {
		return highLightTime;
	}

	/**
	 * 查询是否在告警时发出声音。该属性有属性服务器定义。
	 * 
	 * @return boolean 是否发出声音。
	 */
	@Override
	public boolean getIsSounding() {
		return isSounding;
	}

	/**
	 * 返回长时告警的阈值
	 * 
	 * @return int 长时告警的阈值
	 */
	@Override
	public int getLongTimeAlarmStatus() {
		return longTimeAlarmStatus;
	}

	/**
	 * 查询告警音乐。
	 * 
	 * @return String 告警音乐
	 */
	@Override
	public String getSound() {
		return sound;
	}

	/**
	 * 查询告警声音延迟的时间。该属性有属性服务器定义。
	 * 
	 * @return int 告警声音延迟的时间。
	 */
	@Override
	public int getSoundDelay() {
		return soundDelay;
	}

	/**
	 * 查询告警声音间隔的时间。该属性有属性服务器定义。
	 * 
	 * @return int 告警声音间隔的时间。
	 */
	@Override
	public int getSoundInterval() {
		return soundInterval;
	}

	/**
	 * 查询告警声音播放的方式。 该属性有属性服务器定义。
	 * 
	 * @return int 告警声音播放的方式。
	 */
	@Override
	public int getSoundStatus() {
		return soundStatus;
	}

	/**
	 * 查询告警颜色的显示名称，该属性有属性服务器定义。
	 * 
	 * @return char 告警颜色的显示名称。
	 */
	@Override
	public char getSynopsis() {
		return this.synopsis;
	}

	/**
	 * 告警长时间设置是否有效
	 * 
	 * @return true：有效
	 */
	@Override
	public boolean isLongTimeSettingEnable() {
		return isLongPeriodSettingEnable;
	}

	/**
	 * 设置告警颜色。该属性有属性服务器定义。
	 * 
	 * @param cor 告警颜色。
	 */
	@Override
	public void setColor(Color cor) {
		color = cor;
	}

	/**
	 * 设置告警高亮显示的方式。该属性有属性服务器定义。负值按 0 处理。
	 * 
	 * @param highLightTime 告警高亮显示的方式。
	 */
	@Override
	public void setHighLightTime(int highLightTime) {
		// Negative highlight values are clamped to 0 so a bad server value cannot produce a
		// negative duration.
		if (highLightTime < 0)
			highLightTime = 0;
		this.highLightTime = highLightTime;
	}

	/**
	 * 设置是否在告警时发出声音。该属性有属性服务器定义。
	 * 
	 * @param isSounding 是否发出声音。
	 */
	@Override
	public void setIsSounding(boolean isSounding) {
		this.isSounding = isSounding;
	}

	/**
	 * 长时告警设置阈值
	 * 
	 * @param longTimeAlmStus 长时告警阈值
	 */
	@Override
	public void setLongTimeAlarmStatus(int longTimeAlmStus) {
		this.longTimeAlarmStatus = longTimeAlmStus;
	}

	/**
	 * 设置长时间告警有效性
	 * 
	 * @param enable 长时间告警配置是否有效
	 */
	@Override
	public void setLongTimeSettingEnable(boolean enable) {
		this.isLongPeriodSettingEnable = enable;
	}

	/**
	 * 设置告警音乐。
	 */
	@Override
	public void setSound(String sound) {
		this.sound = sound;
	}

	/**
	 * 设置告警声音延迟的时间。该属性有属性服务器定义。负值按 1 处理。
	 * 
	 * @param soundDelay 告警声音延迟的时间。
	 */
	@Override
	public void setSoundDelay(int soundDelay) {
		// Unlike the other setters, a negative delay becomes 1, not 0; a delay of 0 passed in is
		// kept as 0.
		if (soundDelay < 0)
			soundDelay = 1;
		this.soundDelay = soundDelay;
	}

	/**
	 * 设置告警声音间隔的时间。该属性有属性服务器定义。负值按 0 处理。
	 * 
	 * @param soundInterval 告警声音间隔的时间。
	 */
	@Override
	public void setSoundInterval(int soundInterval) {
		if (soundInterval < 0)
			soundInterval = 0;
		this.soundInterval = soundInterval;

	}

	/**
	 * 设置告警声音播放的方式。该属性有属性服务器定义。
	 * 
	 * @param soundStatus 告警声音播放的方式。
	 */
	@Override
	public void setSoundStatus(int soundStatus) {
		this.soundStatus = soundStatus;

	}

	/**
	 * 索取实例的名称 。
	 * 
	 * @return 实例的名称 。
	 */
	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * @param desc :设置回写字段
	 */
	public void writeBack(DescContainer desc) {
		// Keys written without the extra true flag are the base fields; the later keys pass true,
		// which changes how DescContainer stores them, so keep each key paired with its flag.
		desc.setParasItem("id", String.valueOf(alarmLevel));
		desc.setParasItem("synopsis", String.valueOf(synopsis));
		// color may be null if setColor was never called; this writes whatever getColorString
		// returns for null.
		desc.setParasItem("color", ResourceXmlManagerImpl.getColorString(color));
		desc.setParasItem("sound", sound);
		desc.setParasItem("sound-delay", String.valueOf(soundDelay));
		desc.setParasItem("isSounding", Boolean.toString(isSounding), true);
		desc.setParasItem("highLightTime", String.valueOf(highLightTime), true);
		desc.setParasItem("sound-interval", String.valueOf(soundInterval), true);
		desc.setParasItem("isLongPeriodSettingEnable", String.valueOf(isLongPeriodSettingEnable), true);
		desc.setParasItem("longTimeAlarmStatus", String.valueOf(longTimeAlarmStatus), true);
		desc.setParasItem("soundStatus", String.valueOf(soundStatus), true);
	}

	/**
	 * 输出告警信息内容，用于调试。
	 * 
	 * @return 告警信息内容
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(label).append("-");
		buf.append(alarmLevel).append("-");
		buf.append(synopsis).append("-");
		// A null color prints FULL_COLOR (255) instead of an RGB value, so 255 in this output can
		// mean that no color is set.
		buf.append(color != null ? color.getRGB() : FULL_COLOR).append("-");
		buf.append(sound).append("-");
		buf.append(soundDelay).append("-");
		buf.append(isSounding).append("-");
		buf.append(highLightTime).append("-");
		buf.append(soundInterval).append("-");
		buf.append(soundStatus).append("-");
		buf.append(isLongPeriodSettingEnable).append("-");
		buf.append(longTimeAlarmStatus);
		return buf.toString();
	}

}
