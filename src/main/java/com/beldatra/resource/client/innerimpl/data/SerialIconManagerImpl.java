/*
 * Caches topology icons by name and keeps the cache between runs as a Java-serialized map in
 * serialIcon.dat, in a directory chosen by locale. All state is static. getInstance sets the file
 * paths through the constructor, and initReadSerialIcon then loads the map from that file. getIcon
 * fills the map from ResourceUtil and marks it modified. clear writes the map out only if it
 * changed, then empties it and drops the instance.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.iview.commstyle.resource.ResourceMng;
import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * 
 * TODO(文件形式的拓扑图标管理器类)
 * 
 */
public class SerialIconManagerImpl 
{
    /**
     * 日志类
     */
	private static final IviewLogger logger = IviewLogger.getLogger(SerialIconManagerImpl.class, "EAM");
    /**
     * 文件形式的拓扑图标 名称
     */
	private static final String serIconName = "serialIcon.dat";
	/**
	 * 拓扑图标文件的存放路径
	 */
	private static String ICON_FILE_DIR = null;
	/**
	 * 拓扑图标文件存放路径和文件名的组合体
	 */
	private static String ICON_FILE_PATH = null;
	/**
	 * 拓扑图标名称到图片的映射集合
	 */
	private static Map<String, ImageIcon> imageMap = new HashMap<String, ImageIcon>();
    /**
     * 是否imageMap被修改
     */
	private static boolean bImageMapModified = false;
    /**
     * 基于文件形式的拓扑图标类的单个实例
     */
	private static SerialIconManagerImpl serialIconImpl = null;
    /**
     * 本模块插件
     */
	private static Plugin plugin =
            ResourceUtil.getInstance().getResouceModulePlugin();

	/**
	 * 单实例模式方法，获取基于文件形式的拓扑图标类的单个实例
	 * @return 基于文件形式的拓扑图标类的单个实例
	 */
	public static synchronized SerialIconManagerImpl getInstance()
	{
		// Creating the instance recomputes the static paths from the current locale; it does not
		// read the file.
		if (serialIconImpl == null)
		{
			serialIconImpl = new SerialIconManagerImpl();
			return serialIconImpl;
		}
		else
			return serialIconImpl;
	}
	
	/**
	 * 构造函数，同时完成文件形式的拓扑图标类的单个实例的初始化工作
	 */
    private SerialIconManagerImpl()
	{
		initSerialIcon();
	}
	
    /**
     * 初始化读取图标序列化文件
     */
	public void initReadSerialIcon()
	{
		// When the file is read, its map replaces the cached one and icons added before are lost,
		// so call this before getIcon.
		readIconSerFile();
	}
	
	/**
	 * 初始化图标文件的存放路径
	 */
	private void initSerialIcon()
	{
		String locale = ResourceMng.getInstance().getLocale().toString();
		String szSeparator = System.getProperty("file.separator");
		// With locale en_US the file is
		// <user.dir>/configuration/topoicon/locale/en_US/serialIcon.dat, so each locale keeps its
		// own cache.
		ICON_FILE_DIR = new StringBuffer()
			.append(System.getProperty("user.dir"))
			.append(szSeparator).append("configuration")
			.append(szSeparator).append("topoicon")
			.append(szSeparator).append("locale")
			.append(szSeparator).append(locale).toString();
		ICON_FILE_PATH = new StringBuffer(ICON_FILE_DIR)
		.append(szSeparator).append(serIconName).toString();
	}
	
	/**
	 * 读取图标文件信息
	 */
	@SuppressWarnings("unchecked")
	private void readIconSerFile()
    {
        try
        {
            File file = new File(ICON_FILE_PATH);
            // A missing file leaves the current map as it is; a read or cast failure is logged and
            // also leaves it unchanged.
            if (file.exists())
            {
                ObjectInputStream in = null;
                FileInputStream fileStream = null;
                try
                {

                    fileStream = new FileInputStream(file);
                    in = new ObjectInputStream(fileStream);

                    imageMap = (HashMap<String,ImageIcon>) in.readObject();
                    
                    // Reset only after a successful load, because the map now matches the file.
                    bImageMapModified = false;
                }
                finally
                {
                    try
                    {
                        if (in != null)
                        {
                            in.close();
                        }
                    }
                    catch (Exception ex)
                    {
                        logger.error("", ex);
                    }
                    try
                    {
                        if (fileStream != null)
                        {
                            fileStream.close();
                        }
                    }
                    catch (Exception ex)
                    {
                        logger.error("", ex);
                    }
                }
            }
        }
        catch (FileNotFoundException ex)
        {
            logger.error("", ex);
        }
        catch (IOException ex)
        {
            logger.error("", ex);
        } catch (Exception ex) {
            logger.error("", ex);
        }
    }

	/**
	 * 写入所获取的图标文件信息
	 */
	private static void writeIconSerFile()
	{
		// If nothing is new since the last load or write, no file I/O takes place.
		if(bImageMapModified == false)
		{
			return;
		}
		
		ObjectOutput out = null;
		FileOutputStream outputStream = null;
		try
		{
			File fileDir = new File(ICON_FILE_DIR);
			if(!fileDir.exists())
				fileDir.mkdirs();
			
			File filePath = new File(ICON_FILE_PATH);
			if(filePath.exists())
			{
				// The old file is removed and the whole map is written again, not appended.
				filePath.delete();
			}
			
			outputStream = new FileOutputStream(ICON_FILE_PATH);
			out = new ObjectOutputStream(outputStream);
			out.writeObject(imageMap);
			
			// Cleared only after writeObject succeeds, so after a failed write the flag stays set
			// and the next clear tries again.
			bImageMapModified = false;
		}
		catch (Exception e)
		{
			logger.error("", e);
		}
		finally
		{
			try
			{
				if(out != null)
					out.close();
			}
			catch (IOException ex)
			{
				logger.error("", ex);
			}
			try
			{
				if(outputStream != null)
					outputStream.close();
			}
			catch (IOException ex)
			{
				logger.error("", ex);
			}
		}
	}
	
	/**
	 * 获取拓扑图标
	 * @return ImageIcon 指定名称的拓扑图标 
	 * 未找到指定的拓扑图标，则返回默认的未知类型拓扑图标
	 */
	public ImageIcon getIcon(String iconFileName)
	{
		return getIcon(iconFileName, true);
	}


	/**
	 * 获取拓扑图标
	 * @return ImageIcon 指定名称的拓扑图标 
	 * 如果未找到指定的拓扑图标，则返回未知类型拓扑图标或空图标 
	 */
	public ImageIcon getIcon(String iconFileName, boolean needUnknowIcon)
	{
	    if(imageMap.containsKey(iconFileName))
	    {
	        return imageMap.get(iconFileName);
	    }
	    
		ImageIcon result = ResourceUtil.getInstance()
		.getResourceImage(iconFileName);

		// Only icons with a positive width are cached and later saved, so a failed load is retried
		// on every call; fallback icons are never stored under the requested name.
		if((result != null) && (result.getIconWidth() > 0))
		{
			imageMap.put(iconFileName, result);
			bImageMapModified = true;
		}
		else
		{
			// An unknown name gives unknowtypeicon through the one-argument overload, or emptyIcon
			// when needUnknowIcon is false.
			if(needUnknowIcon)
				result = ResourceUtil.unknowtypeicon;
			else
				result = ResourceUtil.emptyIcon;
		}
		return result;
	}


	/**
	 * 清除所有拓扑图标缓存,写出图标序列化数据文件并释放资源
	 */
	public synchronized static void clear()
	{
		// Writing first keeps the icons added in this session; the next instance starts with an
		// empty map until initReadSerialIcon runs.
		writeIconSerFile();
		imageMap.clear();
		serialIconImpl = null;
	}
}
