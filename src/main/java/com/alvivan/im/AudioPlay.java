package com.alvivan.im;

import java.io.DataInputStream;

public class AudioPlay implements Runnable {
	private String audioPath;
	private boolean isPlaying = false;
	
	// Reads a little-endian 32-bit value
	private int ReadInt32(DataInputStream dis) {
		// On a read failure the bytes already read are still returned; bytes 44 AC 00 00 give
		// 0xAC44 = 44100.
		int nRet = 0; 
		try {
			nRet = nRet | (dis.readUnsignedByte() << 0);  
			nRet = nRet | (dis.readUnsignedByte() << 8);  
			nRet = nRet | (dis.readUnsignedByte() << 16);  
			nRet = nRet | (dis.readUnsignedByte() << 24);
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return nRet;
	}
	
	// Reads a little-endian 16-bit value
	private int ReadInt16(DataInputStream dis) {
		int nRet = 0; 
		try {
			nRet = nRet | (dis.readUnsignedByte() << 0);  
			nRet = nRet | (dis.readUnsignedByte() << 8);  
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return nRet;
	}
	
	// Reads a four-character chunk tag, first character in the highest byte
	private int ReadTag(DataInputStream dis) {
		int nRet = 0; 
		try {
			nRet = nRet | dis.readByte();
			nRet <<= 8;

			nRet = nRet | dis.readByte();
			nRet <<= 8;

			nRet = nRet | dis.readByte();
			nRet <<= 8;

			nRet = nRet | dis.readByte();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return nRet;
	}
	
	/**
	 * Packs the tag the same way ReadTag does, so Tag('R','I','F','F') compares directly with a
	 * value read from the stream.
	 */
	private int Tag(char ch1, char ch2, char ch3, char ch4) {
		return (((ch1) << 24) | ((ch2) << 16) | ((ch3) << 8) | (ch4));
	}
	
	public class WavHeader {
		public int format = 0;
		public int sampleRate = 0;
		public int bitsPerSample = 0;
		public int channels = 0;
		public int byteRate = 0;
		public int blockAlign = 0;
	} 
	
	private native boolean ReadWAVHeader(DataInputStream dis, WavHeader wavHeader);
	
	public void Play(String audioPath) {
		// Calls made while isPlaying is true are ignored; audioPath is set before start() so the
		// new thread sees it.
		if (!isPlaying) {
			this.audioPath = audioPath;
			isPlaying = true;
			new Thread(this).start();
		}
	}
	
	public native void run();
}
