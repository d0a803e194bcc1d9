/*
 * Base of the whiteboard SDK's parsers, which turn the engine's JSON results into SDK objects
 * with static methods.
 */
package com.yuntongxun.wbsssdk.core.parser;

public class BaseParser {
}
