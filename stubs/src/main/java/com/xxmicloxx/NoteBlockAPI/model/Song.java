// Stand-in for the NoteBlockAPI type com.xxmicloxx.NoteBlockAPI.model.Song: only the members this plug-in calls.
package com.xxmicloxx.NoteBlockAPI.model;

/** A song read from an .nbs file: title, length in song ticks, speed in ticks a second, number of notes. */
public class Song {
	private final String title;
	private final short length;
	private final float speed;
	private final int notes;

	public Song(String title, short length, float speed, int notes) {
		this.title = title;
		this.length = length;
		this.speed = speed;
		this.notes = notes;
	}

	public String getTitle() { return title; }

	public short getLength() { return length; }

	public float getSpeed() { return speed; }

	public int getNotesCount() { return notes; }

	@Override
	public String toString() {
		return (title.isEmpty() ? "(untitled)" : "\"" + title + "\"") + " (" + notes + " notes, " + length + " ticks at " + speed + "/s)";
	}
}
