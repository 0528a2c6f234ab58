/*
 * Names the four grid directions, with no offsets or methods attached.
 */
package com.calrivik.games.pipes.ui;

public enum Direction {
   UP,
   DOWN,
   LEFT,
   RIGHT;
}
