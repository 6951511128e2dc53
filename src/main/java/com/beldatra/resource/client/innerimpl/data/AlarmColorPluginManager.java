/*
 * Adapts the alarm levels held by the resource XML manager to the colour-manager interface,
 * turning each level into a ColorInfo keyed "alarm.level.color." plus the level id. The read
 * methods build that list from either the user levels or the default levels. saveColor parses the
 * keys back into level numbers, sets the colour on the matching AlarmLevel fetched through the
 * resource client, and then writes the configuration back once for the whole batch. The key prefix
 * links the read and save paths, so it must change in both places together.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.external.sf.color.ColorInfo;
import com.beldatra.external.sf.color.ColorManager;
import com.beldatra.iview.util.log.IviewLogger;

import java.util.ArrayList;
import java.util.List;

public class AlarmColorPluginManager implements ColorManager
{

    private static final IviewLogger logger = IviewLogger.getLogger(AlarmColorPluginManager.class, "EAM");

    /**
     * Nothing is cached here, so clear has no state to reset.
     */
    @Override
    public void clear()
    {
    }

    /**
     * Returns null, not an empty list, when loading the user levels throws; the exception is only
     * logged.
     */
    public List<ColorInfo> getColorInfo()
    {
        List<ColorInfo> colorInfoList = null;

        try
        {
            colorInfoList = initColorInfo(ResourceXmlManagerImpl.getInstance().getUserAlarmLevels());
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
        }

        return colorInfoList;
    }

    /**
     * Same flow as getColorInfo, but reads the default levels, and it also returns null on
     * failure.
     */
    @Override
    public List<ColorInfo> getDefaultColorInfo()
    {
        List<ColorInfo> colorInfoList = null;

        try
        {
            colorInfoList = initColorInfo(ResourceXmlManagerImpl.getInstance().getDefaultAlarmLevels());
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
        }

        return colorInfoList;
    }

    @Override
    public boolean saveColor(List<ColorInfo> colorInfoLst)
    {
        if (colorInfoLst != null)
        {
            try
            {
                for (ColorInfo colorInfo : colorInfoLst)
                {
                    String key = colorInfo.getKey();

                    // Keys without the alarm prefix are skipped without any log entry.
                    if (!key.startsWith("alarm.level.color."))
                    {
                        continue;
                    }

                    key = key.substring("alarm.level.color.".length());

                    // Only all-digit suffixes pass, so "alarm.level.color.3" becomes level 3 while
                    // "alarm.level.color.x" is skipped. A digit string beyond int range still
                    // throws in parseInt and is caught below, returning false.
                    if (!key.matches("\\d+"))
                    {
                        continue;
                    }

                    int level = Integer.parseInt(key);
                    AlarmLevel alarmLevel = ResourceClientUtil.getInstance().getResouceClientInterface()
                            .getAlarmLevelInfo(level);

                    // Level ids unknown to the resource client are ignored.
                    if (alarmLevel != null)
                    {
                        alarmLevel.setColor(colorInfo.getColor());
                    }
                }

                //把设置结果写入到配置文件
                ResourceXmlManagerImpl.getInstance().writeBack();
            }
            catch (Exception e)
            {
                // Any exception aborts the rest of the loop, skips the write-back if it had not
                // run yet, and reports false.
                logger.error("", e);
                return false;
            }
        }

        // A null list counts as success without writing anything back.
        return true;
    }

    /**
     * A null input yields an empty list, never null.
     */
    private List<ColorInfo> initColorInfo(List<AlarmLevel> alarmLevels)
    {
        List<ColorInfo> colorInfoList = new ArrayList<ColorInfo>();

        if (alarmLevels != null)
        {
            for (AlarmLevel alarmLevel : alarmLevels)
            {
        		colorInfoList.add(new ColorInfo("alarm.level.color." + alarmLevel.getId(), 
        				        alarmLevel.getLabel(), alarmLevel.getColor()));
            }
        }

        return colorInfoList;
    }
}
