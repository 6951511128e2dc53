package com.beldatra.iview.commstyle.commini;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Stand-in for one comm-style file of the host framework: named areas of named descs of name/value
 * items, in this XML form:
 * <pre>
 * &lt;commstyle&gt;
 *   &lt;area name="AlarmLevel"&gt;
 *     &lt;desc name="critical"&gt;&lt;item name="id" value="1"/&gt;...&lt;/desc&gt;
 *   &lt;/area&gt;
 * &lt;/commstyle&gt;
 * </pre>
 */
public class CommStyleInfo {
    private final List<AreaDescContainer> areas = new ArrayList<AreaDescContainer>();

    public int getAreaDescContainerCount() {
        return areas.size();
    }

    public AreaDescContainer getAreaDescContainer(int index) {
        return areas.get(index);
    }

    /**
     * The first area of that name, or null.
     */
    public AreaDescContainer getAreaDescContainer(String areaName) {
        for (AreaDescContainer area : areas) {
            if (area.getAreaName().equals(areaName)) {
                return area;
            }
        }
        return null;
    }

    public void removeAreaDescContainer(String areaName) {
        areas.remove(getAreaDescContainer(areaName));
    }

    public void addAreaDescContainer(AreaDescContainer area) {
        areas.add(area);
    }

    public void marshal(OutputStream out) throws IOException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = (Element) doc.appendChild(doc.createElement("commstyle"));
            for (AreaDescContainer area : areas) {
                Element areaElement = (Element) root.appendChild(doc.createElement("area"));
                areaElement.setAttribute("name", area.getAreaName());
                DescContainer[] descs = area.getDescContainer();
                for (DescContainer desc : descs == null ? new DescContainer[0] : descs) {
                    Element descElement = (Element) areaElement.appendChild(doc.createElement("desc"));
                    descElement.setAttribute("name", desc.getDescName());
                    for (int i = 0; i < desc.getParasItemCount(); i++) {
                        Element item = (Element) descElement.appendChild(doc.createElement("item"));
                        item.setAttribute("name", desc.getParasItem(i).getName());
                        item.setAttribute("value", desc.getParasItem(i).getValue());
                    }
                }
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(doc), new StreamResult(out));
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads one file from the stream and closes it.
     */
    static CommStyleInfo unmarshal(InputStream in) {
        CommStyleInfo info = new CommStyleInfo();
        try (InputStream stream = in) {
            NodeList areaNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
                    .getElementsByTagName("area");
            for (int i = 0; i < areaNodes.getLength(); i++) {
                Element areaElement = (Element) areaNodes.item(i);
                AreaDescContainer area = new AreaDescContainer(areaElement.getAttribute("name"));
                NodeList descNodes = areaElement.getElementsByTagName("desc");
                for (int j = 0; j < descNodes.getLength(); j++) {
                    Element descElement = (Element) descNodes.item(j);
                    DescContainer desc = new DescContainer(descElement.getAttribute("name"));
                    NodeList itemNodes = descElement.getElementsByTagName("item");
                    for (int k = 0; k < itemNodes.getLength(); k++) {
                        Element item = (Element) itemNodes.item(k);
                        desc.setParasItem(item.getAttribute("name"), item.getAttribute("value"), true);
                    }
                    area.addDescContainer(desc);
                }
                info.addAreaDescContainer(area);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IllegalArgumentException(e);
        }
        return info;
    }
}
