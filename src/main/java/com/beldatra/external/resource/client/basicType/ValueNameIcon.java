/*
 * Plain value holder for one displayable type: an integer value, a display name, several Swing
 * icons, a representative character, and flags for hidden, clock-type and client-creatable. Each
 * of the four constructors fills a different subset of fields, and the rest keep their defaults
 * until a setter changes them. Every constructor turns a null name into an empty string, and no
 * setter touches the name, so getName and toString never return null.
 */
package com.beldatra.external.resource.client.basicType;

import javax.swing.ImageIcon;

public class ValueNameIcon{

    private int  value         = 0;
    private String  type_name    = null;
    private String name        = null;
    private ImageIcon iconFile     = null;
    private String     extraInfo = null;
    private ImageIcon treeIconFile = null;
    private ImageIcon mapIconFile  = null;
    /**
     * Stays '0' unless the character-taking constructor is used.
     */
    private char represionChar = '0';
    private ImageIcon  defaultMapIconFile  = null;
    private ImageIcon  defaultTreeIconFile = null;
    /**
     * Parent type id; stays 0 until setParentType is called.
     */
    private int      parentTypeID   = 0;
    private String  key            = null;
    private int   isAllowCreateByClient = 0; //为1时允许，为0时不允许
    private String defualutLabel = "" ;
	private String  typeTreeName = ""; //组件的显示 结构.  如 型号.产品版本
    private boolean isHidder = false;
    private boolean isClock = false;      //时钟同步类

    /**
     * Single-icon form: the icon goes into iconFile, while treeIconFile and mapIconFile stay null.
     */
    public ValueNameIcon(int value , String name, ImageIcon iconFile , String extraInfo, String defaultLabel, String key) {
        this.value     = value ;
        this.name      =name == null ? "" : name;
        this.iconFile  = iconFile ;
        this.extraInfo = extraInfo ;
        this.defualutLabel = defaultLabel;
        this.key = key;
    }

    /**
     * The tree icon is stored both as the tree icon and as the general icon, so getIcon returns
     * the same object as getTreeIcon. The map icon is kept only as the map icon.
     */
    public ValueNameIcon(int value , String name, ImageIcon treeIcon , ImageIcon mapIcon , String extraInfo , String defaultLabel, String key) {
        this.value     = value ;
        this.name      =name == null ? "" : name;
        this.treeIconFile =  treeIcon;
        this.mapIconFile  =  mapIcon;
        this.extraInfo    = extraInfo ;
        this.defualutLabel = defaultLabel;
        this.iconFile      = treeIcon;
        this.key           = key ;
    }

    /**
     * Icon-less form: every icon getter returns null, and getRepresionChar returns the given
     * character.
     */
    public ValueNameIcon(int value,String name,char represionChar,String defaultLabel, String key) {
        this.value     = value ;
        this.name      =name == null ? "" : name;
        this.represionChar = represionChar;
        this.defualutLabel = defaultLabel;
        this.key = key;
    }

    /**
     * Fills the same fields as the first constructor except extraInfo, which stays null; the icon
     * comes last in the parameter list.
     */
    public ValueNameIcon(int value,String name, String defaultLabel,  String key,ImageIcon icon) {
        this.value     = value ;
        this.name      =name == null ? "" : name;
        this.defualutLabel = defaultLabel;
        this.key = key;
        this.iconFile =icon;
    }

    public  int    getParentType(){
    	return parentTypeID;
    }
    
    public void    setParentType(int parentTypeID){
    	this.parentTypeID =parentTypeID ;
    }

    public void     setIsAllowCreateByClient(int isAllowCreateByClient){
        this.isAllowCreateByClient = isAllowCreateByClient;
    }

    /**
     * Returns the stored int rather than a boolean: per the field comment, 1 allows creation by
     * the client and 0 does not.
     */
    public int     isAllowCreateByClient(){
        return this.isAllowCreateByClient;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public ImageIcon getIcon() {
        return iconFile;
    }

    
    public ImageIcon getTreeIcon(){
    	return treeIconFile;
    }
    
    public ImageIcon getMapIcon(){
    	return mapIconFile;
    }

    public char getRepresionChar(){
        return represionChar;
    }

    /**
     * Swing renderers that fall back to toString show this name, and it is never null.
     */
    public String toString(){
        return this.name;
    }

    /**
     * These default icons are separate from the icons passed to the constructors and stay null
     * until set.
     */
    public void setDefaultMapIcon(ImageIcon icon){
        defaultMapIconFile = icon;
    }

    public void setDefaultTreeIcon(ImageIcon icon){
    	defaultTreeIconFile = icon;
    }

    public ImageIcon getDefaultMapIcon(){
    	return defaultMapIconFile ;
    }

    public ImageIcon getDefaultTreeIcon(){
    	return defaultTreeIconFile;
    }

    public void setDefualutLabel(String labelStr){
        this.defualutLabel = labelStr;
    }

    /**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
	

    public void setTypeTreeName(String name){
        this.typeTreeName = name;
    }
    
    public String getTypeTreeName(){
    	return this.typeTreeName;
    }
    
	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

    public boolean isHidden(){
        return this.isHidder;
    }

    public void setHidden(boolean isHidden){
        this.isHidder = isHidden;
    }

    public boolean isClockType(){
        return this.isClock;
    }

    public void setClockType(boolean isClockType){
        this.isClock = isClockType;
    }
}
