/*
 * Ordinals double as stored shape ids, so the order matters.
 */
package com.alsaro.drawandlearnshapes;

/**
 * The shapes a child can trace.
 */
public enum ShapeType {
	TRIANGLE, RECTANGLE, SQUARE, CIRCLE, ELLIPSIS, RHOMBUS, PENTAGON, HEART, STAR, MOON, BUTTERFLY, CAR, HOUSE
}
