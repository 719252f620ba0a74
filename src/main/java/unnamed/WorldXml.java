/*
 * Converts a WobbleWorld to and from a small XML document. toXml writes a world element holding
 * the optional id, name, widgetId and viewport attributes, the wobbliness, and a wobbles list.
 * fromXml parses that shape back with DOM, fills the world, and attaches the given bitmap.
 * Rectangles and wobble bounds travel as semicolon-separated numbers, so formatRect and parseRect
 * must stay inverses of each other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Xml;

import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class WorldXml
{
	public static String toXml(WobbleWorld theWorld) throws IOException
	{
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		serializer.setOutput(writer);
		serializer.startDocument("UTF-8", true);

		// Null fields are left out rather than written as empty attributes; fromXml reads a
		// missing attribute back as null.
		serializer.startTag("", "world");

		if (theWorld.savedId != null)
		{
			serializer.attribute("", "id", String.valueOf(theWorld.savedId));
		}

		if (theWorld.title != null)
		{
			serializer.attribute("", "name", theWorld.title);
		}

		if (theWorld.parentId != null)
		{
			serializer.attribute("", "widgetId", String.valueOf(theWorld.parentId));
		}

		serializer.attribute("", "wobbliness", String.valueOf(theWorld.wobbliness));
		if (theWorld.cropBounds != null)
		{
			serializer.attribute("", "viewport", formatRect(theWorld.cropBounds));
		}

		serializer.startTag("", "wobbles");

		for (Wobble item : (ArrayList<Wobble>) theWorld.wobbles)
		{
			serializer.startTag("", "wobble");
			// The four values are the wobble's centre then its size, for example
			// "120.0;80.0;60.0;40.0". fromXml passes them to setRect in that order.
			serializer.attribute("", "bounds", item.center.x + ";" + item.center.y + ";" + item.size.x + ";" + item.size.y);
			serializer.attribute("", "wobbliness", String.valueOf(item.wobbliness));
			serializer.endTag("", "wobble");
		}

		serializer.endTag("", "wobbles");

		serializer.endTag("", "world");
		serializer.endDocument();

		return writer.toString();
	}

	public static void fromXml(String theXml, WobbleWorld theWorld, Bitmap theBitmap) throws IOException, ParserConfigurationException, SAXException
	{
		String loadText = "load: " + theXml;

		// With no XML, only the bitmap is attached; the world's other fields and its wobbles are
		// left untouched.
		if (theXml == null)
		{
			theWorld.setBitmap(theBitmap, null);
		}
		else
		{
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(new ByteArrayInputStream(theXml.getBytes()));
			// Only the first world element is read.
			Node worldNode = doc.getElementsByTagName("world").item(0);
			NamedNodeMap worldProperties = worldNode.getAttributes();

			// Existing wobbles are cleared first, so loading replaces the set instead of appending
			// to it.
			theWorld.clearWobbles();
			// The crop rectangle is parsed before setBitmap, which receives it; a missing or
			// malformed viewport passes null.
			theWorld.cropBounds = parseRect(getStringAttr(worldProperties, "viewport"));
			theWorld.setBitmap(theBitmap, theWorld.cropBounds);
			theWorld.savedId = getLongAttr(worldProperties, "id");
			theWorld.parentId = getLongAttr(worldProperties, "widgetId");
			theWorld.title = getStringAttr(worldProperties, "name");
			theWorld.wobbliness = getFloatAttr(worldProperties, "wobbliness");

			// Wobble elements are matched anywhere in the document, in document order, which keeps
			// the saved stacking order.
			NodeList wobbleNodes = doc.getElementsByTagName("wobble");
			int wobbleCount = wobbleNodes.getLength();

			for (int i = 0; i < wobbleCount; ++i)
			{
				NamedNodeMap wobbleAttributes = wobbleNodes.item(i).getAttributes();
				Wobble newWobble = new Wobble();
				newWobble.wobbliness = getFloatAttr(wobbleAttributes, "wobbliness");

				// Expects the four values toXml wrote: centre x, centre y, size x, size y.
				float[] bounds = parseFloats(getStringAttr(wobbleAttributes, "bounds"));
				newWobble.setRect(bounds[0], bounds[1], bounds[2], bounds[3]);			
				theWorld.addWobble(newWobble);
			}
		}
	}

	private static String getStringAttr(NamedNodeMap attrs, String name)
	{
		Node node = attrs.getNamedItem(name);
		// A missing attribute gives null instead of an exception.
		return node == null ? null : node.getNodeValue();
	}

	private static Float getFloatAttr(NamedNodeMap attrs, String name)
	{
		Node node = attrs.getNamedItem(name);
		// A value that is not a number throws NumberFormatException.
		return node == null ? null : new Float(node.getNodeValue());
	}

	private static Long getLongAttr(NamedNodeMap attrs, String name)
	{
		Node node = attrs.getNamedItem(name);
		return node == null ? null : new Long(node.getNodeValue());
	}

	/**
	 * For example, "10;20;300;400" gives Rect(10, 20, 300, 400). A string without exactly four
	 * parts gives null; a part that is not an integer throws NumberFormatException.
	 */
	private static Rect parseRect(String theXml) 
	{
		Rect theRect = null;

		if (theXml != null)
		{
			int[] rectArray = parseInts(theXml);

			if (rectArray != null && rectArray.length == 4) 
			{
				theRect = new Rect(rectArray[0], rectArray[1], rectArray[2], rectArray[3]);
			}
		}

		return theRect;
	}

	private static float[] parseFloats(String theXml) 
	{
		float[] theFloats = null;

		if (theXml != null)
		{
			// Splits on semicolons only. A null input returns null, and each part must parse as a
			// float.
			String[] floatStrings = theXml.split(";");
			int strLen = floatStrings.length;
			theFloats = new float[strLen];

			for (int i = 0; i < strLen; ++i) 
			{
				theFloats[i] = Float.parseFloat(floatStrings[i]);
			}
		}

		return theFloats;
	}

	private static String formatRect(final Rect theRect) 
	{
		// The inverse of parseRect: left, top, right and bottom joined by semicolons.
		return theRect == null ? null : theRect.left + ";" + theRect.top + ";" + theRect.right + ";" + theRect.bottom;
	}

	private static int[] parseInts(String theXml) 
	{
		int[] theInts = null;

		if (theXml != null)
		{
			// The same splitting rule as parseFloats, with integer parsing; parseRect then checks
			// that there are four values.
			String[] intStrings = theXml.split(";");
			int strLen = intStrings.length;
			theInts = new int[strLen];

			for (int i = 0; i < strLen; ++i) 
			{
				theInts[i] = Integer.parseInt(intStrings[i]);
			}
		}

		return theInts;
	}
}
