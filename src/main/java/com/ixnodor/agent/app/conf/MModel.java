/*
 * Base for configuration models that fill themselves from a DOM node through parse, plus static
 * helpers that find child elements with one shared XPath instance and copy their text into
 * strings, atomics, maps and queues. norm strips every whitespace character from the text first,
 * in all helpers except parseMap. Most helpers swallow exceptions, so a missing element or bad
 * value leaves the target unchanged and getContent returns null; populateList instead lets XPath
 * errors reach the caller.
 */
package com.ixnodor.agent.app.conf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class MModel {
	public static XPath path = XPathFactory.newInstance().newXPath();

	public abstract void parse(Node xmlNode);

	public static void setInt(AtomicInteger boo, Node node, String attriName) {
		try {
			// Evaluating to NODE gives the first match or null; a null node makes getTextContent
			// throw, and the catch then leaves boo unchanged, as does a non-numeric value.
			// Interior spaces vanish, so " 1 2 " sets 12.
			Node topicNameNode = (Node) path.evaluate(attriName, node,
					XPathConstants.NODE);
			int b = Integer.valueOf(norm(topicNameNode.getTextContent()));
			boo.set(b);
		} catch (Exception e) {
		}
	}

	public static void populateMap(Node node, Map<String, Integer> stats) {
		try {
			String tmp = norm(node.getTextContent());
			if (tmp != null) {
				// Items are comma-separated, so "a, b" gives keys a and b; a new key starts at 1
				// and an existing key keeps its count.
				String[] sa = tmp.replaceAll("\\s", "").split(",");
				for (String s : sa) {
					if (stats.get(s) == null) {
						stats.put(s, 1);
					}
				}
				// 移除不在列表中的项
				Set<String> dels = new HashSet<String>();
				Iterator<String> it = stats.keySet().iterator();
				while (it.hasNext()) {
					String name = it.next();
					boolean find = false;
					for (String s : sa) {
						if (s.equals(name)) {
							find = true;
							break;
						}
					}
					if (!find) {
						dels.add(name);
					}
				}
				for (String key : dels) {
					stats.remove(key);
				}
			}
		} catch (Exception e) {

		}
	}

	public static void setBoolean(AtomicBoolean boo, Node node, String attriName) {
		try {
			Node topicNameNode = (Node) path.evaluate(attriName, node,
					XPathConstants.NODE);
			// Boolean.valueOf is true only for "true" in any case; any other text, "1" included,
			// sets false, while a missing element leaves boo unchanged.
			boolean b = Boolean.valueOf(norm(topicNameNode.getTextContent()));
			boo.set(b);
		} catch (Exception e) {
		}
	}

	public static String getContent(Node node, String name) {
		String s = null;
		try {
			Node topicNameNode = (Node) path.evaluate(name, node,
					XPathConstants.NODE);
			// A missing element gives null here, whereas an empty element gives an empty string.
			s = norm(topicNameNode.getTextContent());
		} catch (Exception e) {
		}
		return s;
	}

	public static String norm(String ori) {
		if (ori == null)
			return null;
		// Removes interior whitespace too, e.g. " a b\n" becomes "ab".
		return ori.replaceAll("\\s+", "");
	}

	public static void populateList(Node nodeParent,
			ConcurrentLinkedQueue<String> targetList, String eleName)
			throws Exception {
		NodeList list = (NodeList) path.evaluate(eleName, nodeParent,
				XPathConstants.NODESET);
		// evaluate runs before clear, so an XPath failure throws and leaves the old entries; blank
		// texts are skipped below.
		targetList.clear();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			String t = norm(node.getTextContent());
			if (!"".equals(t)) {
				targetList.add(t);
			}
		}
	}

	public static void parseMap(Node node, HashMap<String, String> map,
			String eleName) {
		try {
			NodeList list = (NodeList) path.evaluate(eleName, node,
					XPathConstants.NODESET);
			map.clear();

			for (int i = 0; i < list.getLength(); i++) {
				Node item = list.item(i);
				// Text is split on whitespace without norm, so "a b" gives {a=a, b=b}; leading
				// whitespace yields an empty first token, which the check below skips.
				String[] arr = item.getTextContent().split("\\s+");
				if (arr.length > 0) {
					for (int j = 0; j < arr.length; j++) {
						String line = arr[j].toString();

						if (line != null && !line.equals(""))
							map.put(line, line);
					}
				}
			}

		} catch (Exception e) {
			// On failure the map is left empty rather than partly filled.
			map.clear();
		}
	}

	/**
	 * Builds an object through the class's public no-argument constructor; any failure prints the
	 * stack trace and returns null.
	 */
	protected Object getInstance(String className) {
		Object rtn = null;
		try {
			Class<?> clazz = Class.forName(className);
			rtn = clazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rtn;

	}

}
