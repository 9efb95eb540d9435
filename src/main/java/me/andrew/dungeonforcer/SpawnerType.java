/*
 * Spawner mob kinds, looked up by upper-cased name in /df search.
 */
package me.andrew.dungeonforcer;

public enum SpawnerType
{
	SKELETON, ZOMBIE, SPIDER
}
