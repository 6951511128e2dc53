/*
 * Loads alarm level and aggregated alarm state definitions from the common resource style info,
 * can overlay the user's AlarmLevel area on it, and writes edited levels back to the user profile.
 * One lazily created instance holds commInfo, and every parse reads it. The constructor parses the
 * default levels at once, before any user overlay can touch commInfo. getUserAlarmLevels merges
 * the user's AlarmLevel area into that same commInfo and parses again, so writeBack then sees the
 * user area. Each list is built on first request and kept until clear drops it along with the
 * instance.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.ContainAlarmStateType;
import com.beldatra.iview.commstyle.commini.AreaDescContainer;
import com.beldatra.iview.commstyle.commini.CommStyleInfo;
import com.beldatra.iview.commstyle.commini.CommStyleManager;
import com.beldatra.iview.commstyle.commini.DescContainer;
import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.impl.AlarmLevelImpl;
import com.beldatra.resource.client.impl.ContainAlarmStateTypeImpl;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

/**
 * 
 * TODO(报警相关的xml配置文件解析类)
 * 
 */
public class ResourceXmlManagerImpl 
{
    /**
     * 日志类
     */
	private static final IviewLogger logger = IviewLogger.getLogger(ResourceXmlManagerImpl.class, "EAM");
	/**
	 * 公共资源文件
	 */
	private static final String COMMON_FILE = "commonresource";
	/**
	 * 配置文件路径
	 */
	private static final String PROFILE_INFO_FILE = "conf/resource/profileinfo";
	/**
	 * 用户报警信息配置文件名
	 */
	private static final String IN_PROFILE_INFO_FILE = "profileinfo";
	/**
	 * 报警相关xml解析类单实例对象
	 */
	private static ResourceXmlManagerImpl instance = null;
	/**
	 * 报警配置信息
	 */
	private CommStyleInfo commInfo = null;
	/**
	 * 资源包
	 */
	private ResourceBundle res = null;
	/**
	 * 用户报警级别列表
	 */
	private List<AlarmLevel> userAlarmLevels = null;
	/**
	 * 默认报警级别
	 */
	private List<AlarmLevel> defaultAlarmLevels = null;
	/**
	 * 复合报警状态列表
	 */
	private List<ContainAlarmStateType> containAlarmStateTypes = null;
	/**
	 * 声音状态信息
	 */
	private static final int SOUND_STATUS = 1;
	/**
	 * 默认构造函数，初始化报警等级相关信息。
	 */
	private ResourceXmlManagerImpl()
	{
		logger.trace("init default alarm commonresource start");
		// commInfo starts with only the common file; initUserProfileInfo merges user settings into
		// it later.
		Plugin plugin = ResourceUtil.getInstance().getResouceModulePlugin();
		commInfo = plugin.getCommStyleParser().getCommStyleInfo(COMMON_FILE);
		// Parsing here, while commInfo still holds only the common file, keeps defaultAlarmLevels
		// free of user overrides; the list is cached in its field.
		getDefaultAlarmLevels();
		logger.trace("init default alarm commonresource end");

	}
	
	/**
	 * 单实例方法，返回唯一的ResourceXmlManagerImpl。
	 * @return 返回单实例的对象。
	 */
	public static synchronized ResourceXmlManagerImpl getInstance()
	{
		// The first call runs the constructor, which reads and parses the common file; after clear
		// sets instance to null, the next call builds a fresh instance.
		if(instance == null)
		{
			instance = new ResourceXmlManagerImpl();
		}
		return instance;
	}
	/**
	 * 从用户配置文件中解析出AlarmLevel报警级别信息。
	 * @return 报警级别信息。
	 */
	private List<AlarmLevel> initAlarmLevelsFromUserXML()
	{
		// The merge has to come before parsing because parseAlarmLevelsFile reads only commInfo;
		// it replaces the common AlarmLevel area in commInfo for the rest of this instance's life.
		initUserProfileInfo();
		return parseAlarmLevelsFile();
	}
	/**
	 * 从公共配置文件中解析出默认的AlarmLevel报警级别信息。
	 * @return 默认的AlarmLevel报警级别信息。
	 */
	private List<AlarmLevel> initDefaultAlarmLevelsFromXML()
	{
		// Parses commInfo as it stands, so the result is the common levels only while no user
		// merge has run, which the constructor ensures.
		return parseAlarmLevelsFile();
	}
	/**
	 * 从配置文件中解析出以聚合报警类型信息。
	 * @return 以聚合报警类型信息。
	 */
	private List<ContainAlarmStateType> initContainAlarmStateFromXML()
	{
		// Only ContainAlarmStateType areas are read, so the alarm-level merge does not change this
		// result.
		return parseContainAlarmState();
	}
	/**
	 * 初始化用户配置文件。
	 */
	private void initUserProfileInfo()
	{
		Plugin plugin = ResourceUtil.getInstance().getResouceModulePlugin();
		// If this is null, mergeProfileInfo returns at once and commInfo stays as it was.
		CommStyleInfo profileInfo = plugin.getCommStyleParser().getUserCommStyleInfo(IN_PROFILE_INFO_FILE);
		mergeProfileInfo(commInfo, profileInfo);
	}
	/**
	 * 合并公共的配置文件内容和用户相关的配置文件信息。
	 * @param commInfo 公共配置信息。
	 * @param profileInfo 用户配置信息。
	 */
	private void mergeProfileInfo(CommStyleInfo commInfo, CommStyleInfo profileInfo)
	{
		if(null == profileInfo || null == commInfo)
			return;
		AreaDescContainer alarmArea = null;
		int proAreaCount = profileInfo.getAreaDescContainerCount();
		
		// Only the first AlarmLevel area of the user info is taken; any later one is ignored.
		for(int i=0; i<proAreaCount; i++)
		{
			AreaDescContainer area = profileInfo.getAreaDescContainer(i);
			if("AlarmLevel".equals(area.getAreaName()))
			{
				alarmArea = area;
				break;
			}
		}
		int commAreaCount = commInfo.getAreaDescContainerCount();
		// The user area goes in only when the common info also has an AlarmLevel area; if the
		// common info has none, nothing is added.
		if(null != alarmArea)
		{
			for(int i=0; i<commAreaCount; i++)
			{
				AreaDescContainer area = commInfo.getAreaDescContainer(i);
				if("AlarmLevel".equals(area.getAreaName()))
				{
					// Removal is by area name, and the loop stops right after the swap.
					commInfo.removeAreaDescContainer(area.getAreaName());
					commInfo.addAreaDescContainer(alarmArea);
					break;
				}
			}
		}
	}
	/**
	 * 解析公共配置文件中AlarmLevel的内容。
	 * @return 报警级别信息。
	 */
	private List<AlarmLevel> parseAlarmLevelsFile()
	{
	
		// 5 is only a starting capacity. An empty list, not null, comes back when commInfo is null
		// or has no AlarmLevel area.
		List<AlarmLevel> typeList = new ArrayList<AlarmLevel>(5);
		if(commInfo != null)
		{
			int areaCount = commInfo.getAreaDescContainerCount();
			for(int i=0; i<areaCount; i++)
			{
				DescContainer[] descs;
				AreaDescContainer area = commInfo.getAreaDescContainer(i);
				try
				{
					if(area != null && "AlarmLevel".equals(area.getAreaName()))
					{
						descs = area.getDescContainer();
						if(descs != null)
						{
							for(int j=0; j<descs.length; j++)
							{
								// A conversion failure ends only the current area: levels already
								// added stay, the rest of that area's descs are skipped, and the
								// outer loop goes on to the next area.
								AlarmLevel alarmLevel  = convertDescToAlarmLevel(descs[j]);
								typeList.add(alarmLevel);
							}
						}
					}

				}
				catch (Exception e) 
				{
					logger.error(e.getMessage(),e);
				}
			}
		}
		return typeList;
	}
	/**
	 * 将desc容器的名值对转成为告警级别信息。
	 * @param desc desc容器对象。
	 * @return 告警级别信息。
	 */
	private AlarmLevel convertDescToAlarmLevel(DescContainer desc)
	{
			// id and sound-delay are required numbers: a missing or non-numeric value throws
			// NumberFormatException, which the caller logs. synopsis must be non-empty because
			// only its first char is kept.
			int alarmLevel = Integer.parseInt(desc.getParasItemValue("id"));
			String synopsis = desc.getParasItemValue("synopsis");
			char tempSynopsis = synopsis.charAt(0);
			String color = desc.getParasItemValue("color");
			Color tempColor = getColor(color);
			String sound = desc.getParasItemValue("sound");
			String soundDelay = desc.getParasItemValue("sound-delay");
			int soundDelayInt = Integer.parseInt(soundDelay);
			String tempIsSounding = desc.getParasItemValue("isSounding");
			boolean isSounding = false;
			if (tempIsSounding != null)
			{
				// Any present value except "false" (any case) turns sounding on, so "no" gives
				// true; an absent value gives false.
				isSounding = !("false".equalsIgnoreCase(tempIsSounding));
			}
			String tempHighLightTime = desc.getParasItemValue("highLightTime");
			// Optional numbers default when absent: highLightTime and sound-interval to 0,
			// soundStatus to SOUND_STATUS (1), longTimeAlarmStatus to 1. A value that is present
			// but not a number still throws.
			int highLightTime = 0;
			if (tempHighLightTime != null)
			{
				highLightTime = Integer.parseInt(tempHighLightTime);
			}
			String tempSoundInterval = desc.getParasItemValue("sound-interval");
			int soundInterval = 0;
			if (tempSoundInterval != null)
			{
				soundInterval = Integer.parseInt(tempSoundInterval);
			}
			String tempSoundStatus = desc.getParasItemValue("soundStatus");//声音状态
			int soundStatus = SOUND_STATUS;
			if (tempSoundStatus != null)
			{
				soundStatus  = Integer.parseInt(tempSoundStatus);
			}
			String tempIsLongPeriodSettingEnable = desc.getParasItemValue("isLongPeriodSettingEnable");//长时间存在报警
			boolean isLongPeriodSettingEnable = false;
			if(tempIsLongPeriodSettingEnable != null ){
				// Unlike isSounding, only "true" in any case enables this, so "yes" gives false.
				isLongPeriodSettingEnable = Boolean.parseBoolean(tempIsLongPeriodSettingEnable);
			}
			String tempLongTimeAlarmStatus = desc.getParasItemValue("longTimeAlarmStatus");//长时间存在报警
			int longTimeAlarmStatus = 1;//默认
			if(tempLongTimeAlarmStatus != null){
				longTimeAlarmStatus = Integer.parseInt(tempLongTimeAlarmStatus);
			}
			String label = desc.getParasItemValue("label");
			// The label is a key into the Res bundle; when it can't be resolved, getString returns
			// it unchanged.
			label=getString(label);
		AlarmLevelImpl result = new AlarmLevelImpl(alarmLevel, label, tempSynopsis);
		result.setColor(tempColor);
		result.setSound(sound);
		result.setSoundDelay(soundDelayInt);
		result.setIsSounding(isSounding);
		result.setHighLightTime(highLightTime);
		result.setSoundInterval(soundInterval);
		result.setSoundStatus(soundStatus);
		result.setLongTimeSettingEnable(isLongPeriodSettingEnable);
		result.setLongTimeAlarmStatus(longTimeAlarmStatus);
		return result;
	}
	/**
	 * 将desc容器的名值对转换成为聚合报警状态。
	 * @param desc desc容器对象。
	 * @return 聚合报警状态。
	 */
	private ContainAlarmStateTypeImpl convertDescToContainAlarmState(DescContainer desc)
	{
		// id is required; icon is optional, and without it the state gets a null image.
		int id = Integer.parseInt(desc.getParasItemValue("id"));
		String label = desc.getParasItemValue("label");
		label=getString(label);
		String iconStr = desc.getParasItemValue("icon");
		ImageIcon image = null;
		if(iconStr != null)
			image = ResourceUtil.getInstance().getResourceImage(iconStr);
		ContainAlarmStateTypeImpl cas = new ContainAlarmStateTypeImpl(id, label, image);
		return cas;
	}
	/**
	 * 解析公共配置文件中的聚合报警状态列表。
	 * @return 聚合报警列表。
	 */
	private List<ContainAlarmStateType> parseContainAlarmState()
	{
		// Errors are handled per area as in parseAlarmLevelsFile: one bad desc skips the rest of
		// its area.
		List<ContainAlarmStateType> typeList = new ArrayList<ContainAlarmStateType>(5);
		if(commInfo != null)
		{
			int areaCount = commInfo.getAreaDescContainerCount();
			for(int i=0; i<areaCount; i++)
			{
				DescContainer[] descs ;
				AreaDescContainer area = commInfo.getAreaDescContainer(i);
				try
				{
					if(area != null && "ContainAlarmStateType".equals(area.getAreaName()))
					{
						descs = area.getDescContainer();
						if(descs != null)
						{
							for(int j=0; j<descs.length; j++)
							{
								ContainAlarmStateTypeImpl containAlarmState = convertDescToContainAlarmState(descs[j]);
								typeList.add(containAlarmState);
							}
						}
					}
				}
				catch (Exception e) 
				{
					logger.error(e.getMessage(),e);
				}
			}
		}
		return typeList;
	}
	/**
	 * 根据颜色名称获取颜色。
	 * @param value 用以定义颜色的三个值。
	 * @return 对应的颜色。
	 */
	private Color getColor(String value)
	{
		if(value != null)
		{
			try
			{
				// A color is given as "R-G-B", for example "255-0-0" gives red. A string with no
				// tokens, such as an empty one, goes to Color.getColor, a system-property lookup
				// that falls back to white.
				StringTokenizer token = new StringTokenizer(value,"-");
				int count = token.countTokens();
				if(count == 0)
					return Color.getColor(value, Color.white);
				else if(count == 3)
				{
					// Each part must be 0–255: "300-0-0" makes the Color constructor throw, which
					// is caught, and the result is white.
					return new Color(
							Integer.parseInt(token.nextToken()),
							Integer.parseInt(token.nextToken()),
							Integer.parseInt(token.nextToken()));
				}
				// Reached when the token count is neither 0 nor 3, e.g. "255-0" with two parts,
				// after which the method returns white.
				logger.error("Cann't get color from string:" + value);	
			}
			catch (Exception e) 
			{
				logger.error(e.getMessage(), e);
			}
		}
		return Color.white;
	}
	/**
	 * 获取颜色值的三整型定义。
	 * @param color 颜色。
	 * @return 颜色的三整型定义。
	 */
	public static String getColorString(Color color)
	{
		// Builds the "R-G-B" form that getColor parses: red (255,0,0) gives "255-0-0", and null
		// gives white's form.
		if(color == null)
			return "255-255-255";
		else
			return color.getRed() + "-" + color.getGreen() + "-" + color.getBlue();
	}
	/**
	 * 根据名称获取资源包中一个字符串。
	 * @param key 名称。
	 * @return 该名下的字符串。
	 */
	private String getString(String key)
	{
		try
		{
			// The bundle is loaded on first use and then reused; if the load fails, res stays null
			// and the next call tries again.
			if(res == null)
			{
				res = ResourceBaseModule.getResouceModulePlugin().getResource().getResourceBundleFromXmlFile("Res");
			} 
			// A missing key throws; the error is logged and the key itself is returned, so callers
			// still get a readable label.
			return res.getString(key);
		}
		catch (Exception e)
		{
			logger.error("Can not find value for key:"
					+ key + ", exception: ", e);
		}
		return key;
	}
	/**
	 * 将报警信息更新，并写入到用户配置文件中。
	 */
	public void writeBack()
	{
		// A fresh info object is written so the user file gets only the alarm-level area and none
		// of the other commInfo areas.
		CommStyleInfo writeBackInfo = new CommStyleInfo();
		AreaDescContainer alarmArea = null;
		
		if(commInfo != null)
		{
			//更新报警级别
			int areaCount = commInfo.getAreaDescContainerCount();
			for(int i=0; i< areaCount; i++)
			{
				AreaDescContainer area = commInfo.getAreaDescContainer(i);
				// Only the areas named AlarmLevel take the alarm levels; alarmArea ends up as the last
				// of them.
				DescContainer[] descs = area.getDescContainer();
				if("AlarmLevel".equals(area.getAreaName()))
				{
					alarmArea = area;
				}
				// Levels are copied onto descs by position only for the AlarmLevel area and only
				// when both counts match. If the counts differ, that area's descs stay unchanged
				// but are still written.
				AlarmLevel[] alarmLevels = ResourceParseManagerImpl.getInstance().getAlarmLevels();
				//遍历所有的报警级别，将其值更新到desc中
				if(alarmLevels != null && area == alarmArea && descs != null)
				{
					if(alarmLevels.length == descs.length)
					{
						for(int j=0; j<alarmLevels.length; j++)
						{
							AlarmLevelImpl tempAlarmLevel = (AlarmLevelImpl)alarmLevels[j];
							tempAlarmLevel.writeBack(descs[j]);
						}
					}
				}
			}
			// After a user merge, alarmArea is the user's area, so edits are saved on top of the
			// user settings.
			writeBackInfo.addAreaDescContainer(alarmArea);
			//将值写入用户的配置文件中
			try 
			{
				CommStyleManager.getInstance().writeToUser(writeBackInfo, PROFILE_INFO_FILE);
			}
			catch (Exception ex) 
			{
				logger.error("", ex);
			}
		}
		else
		{
			logger.debug("Can not get resource xml:" + PROFILE_INFO_FILE);
		}
	}
	/**
	 * 清除所有的资源，并将实例对象指向null。
	 */
	public void clear()
	{
		// Lists are emptied in place, so any caller still holding a returned list sees it become
		// empty.
		if(defaultAlarmLevels != null)
		{
			defaultAlarmLevels.clear();
			defaultAlarmLevels = null;
		}
		if(containAlarmStateTypes != null)
		{
			containAlarmStateTypes.clear();
			containAlarmStateTypes = null;
		}
		if(userAlarmLevels != null)
		{
			userAlarmLevels.clear();
			userAlarmLevels = null;
		}
		commInfo = null;
		// With the instance dropped, the next getInstance rereads and reparses the common file.
		instance = null;
	}
	/**
	 * 获取默认的告警级别。
	 * @return 默认的告警级别。
	 */
	public synchronized List<AlarmLevel> getDefaultAlarmLevels()
	{
		// Built once per instance; every call returns the same mutable list object.
		if(defaultAlarmLevels == null)
		{
			logger.debug("initDefaultAlarmLevelsFromXML start...");
			defaultAlarmLevels = initDefaultAlarmLevelsFromXML();
			logger.debug("initDefaultAlarmLevelsFromXML end");
		}
		return defaultAlarmLevels;
	}
	/**
	 * 获取用户的告警级别。
	 * @return 用户的告警级别。
	 */
	public synchronized List<AlarmLevel> getUserAlarmLevels()
	{
		// The first call merges the user AlarmLevel area into commInfo before parsing, which also
		// changes what writeBack saves.
		if(userAlarmLevels == null)
		{
			logger.debug("initAlarmLevelsFromUserXML start...");
			userAlarmLevels = initAlarmLevelsFromUserXML();
			logger.debug("initAlarmLevelsFromUserXML end");
		}
		return userAlarmLevels;
	}
	/**
	 * 获取用户的聚合告警状态。
	 * @return 用户的聚合告警状态。
	 */
	public synchronized List<ContainAlarmStateType> getContainAlarmStateTypes()
	{
		if(containAlarmStateTypes == null)
		{
			containAlarmStateTypes = initContainAlarmStateFromXML();
		}
		return containAlarmStateTypes;
	}
}
