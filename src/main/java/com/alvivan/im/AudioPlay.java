/*
 * Plays a WAV file on a background thread. Play stores the path and starts a thread that runs run,
 * which parses the RIFF header with the little-endian readers, opens a streaming AudioTrack that
 * matches the format, and copies the PCM data into it. The isPlaying flag is shared between the
 * caller and that thread: Play ignores calls while it is set, and run clears it when it finishes.
 */
package com.alvivan.im;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

public class AudioPlay implements Runnable {
	private String audioPath;
	private boolean isPlaying = false;
	
	// Reads a little-endian 32-bit value
	private int ReadInt32(DataInputStream dis) {
		int nRet = 0; 
		try {
			// The lowest byte comes first, so the bytes 0x44 0xAC 0x00 0x00 give 44100.
			nRet = nRet | (dis.readUnsignedByte() << 0);  
			nRet = nRet | (dis.readUnsignedByte() << 8);  
			nRet = nRet | (dis.readUnsignedByte() << 16);  
			nRet = nRet | (dis.readUnsignedByte() << 24);
		}  catch (Exception e) {
			// A failed read, such as hitting the end of the stream, is only printed, and the bits
			// gathered so far are returned.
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
		// Each byte is shifted up after it is OR-ed in, so the first byte read ends in bits 24-31.
		// This is the same order Tag uses.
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
	
	private int Tag(char ch1, char ch2, char ch3, char ch4) {
		// Packing the characters this way makes Tag('R','I','F','F') equal to what ReadTag returns
		// for the bytes "RIFF".
		return (((ch1) << 24) | ((ch2) << 16) | ((ch3) << 8) | (ch4));
	}
	
	public class WavHeader {
		public int format = 0;
		public int sampleRate = 0;
		public int bitsPerSample = 0;
		public int channels = 0;
		public int byteRate = 0;
		public int blockAlign = 0;
		public int dataSize = 0;
	} 
	
	// Reads the RIFF/WAVE header up to the start of the PCM data; false for anything else
	private boolean ReadWAVHeader(DataInputStream dis, WavHeader wavHeader) {
		try {
			if (ReadTag(dis) != Tag('R', 'I', 'F', 'F')) {
				return false;
			}
			// Skips the RIFF size field. The chunk walk below relies on available() instead.
			ReadInt32(dis);
			if (ReadTag(dis) != Tag('W', 'A', 'V', 'E')) {
				return false;
			}
			boolean hasFmt = false;
			// Each chunk starts with an 8-byte tag and size. If no data chunk is found before
			// fewer than 8 bytes remain, the method returns false.
			while (dis.available() >= 8) {
				int tag = ReadTag(dis);
				int size = ReadInt32(dis);
				if (tag == Tag('f', 'm', 't', ' ')) {
					wavHeader.format = ReadInt16(dis);
					wavHeader.channels = ReadInt16(dis);
					wavHeader.sampleRate = ReadInt32(dis);
					wavHeader.byteRate = ReadInt32(dis);
					wavHeader.blockAlign = ReadInt16(dis);
					wavHeader.bitsPerSample = ReadInt16(dis);
					// The 16 bytes just read are the basic fmt fields. Any extra bytes, plus the
					// pad byte of an odd-sized chunk, are skipped, so a size of 18 skips 2.
					dis.skipBytes(size - 16 + (size & 1));
					hasFmt = true;
				} else if (tag == Tag('d', 'a', 't', 'a')) {
					// Returning here leaves the stream at the first sample byte.
					wavHeader.dataSize = size;
					// 1 = PCM, 8 or 16 bits, mono or stereo
					return hasFmt && wavHeader.format == 1
							&& (wavHeader.bitsPerSample == 8 || wavHeader.bitsPerSample == 16)
							&& (wavHeader.channels == 1 || wavHeader.channels == 2);
				} else {
					// An odd-sized chunk is followed by one pad byte, so a size of 5 skips 6.
					dis.skipBytes(size + (size & 1));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void Play(String audioPath) {
		if (!isPlaying) {
			this.audioPath = audioPath;
			isPlaying = true;
			new Thread(this).start();
		}
	}
	
	public void run() {
		DataInputStream dis = null;
		AudioTrack track = null;
		try {
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(audioPath)));
			WavHeader wavHeader = new WavHeader();
			if (ReadWAVHeader(dis, wavHeader)) {
				int channelConfig = wavHeader.channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
				int encoding = wavHeader.bitsPerSample == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
				// The platform's minimum size is used both for the track buffer and for each read.
				int bufSize = AudioTrack.getMinBufferSize(wavHeader.sampleRate, channelConfig, encoding);
				track = new AudioTrack(AudioManager.STREAM_MUSIC, wavHeader.sampleRate, channelConfig, encoding,
						bufSize, AudioTrack.MODE_STREAM);
				track.play();
				byte[] buffer = new byte[bufSize];
				int left = wavHeader.dataSize;
				// left stops the copy at dataSize, so chunks after the audio are not played.
				while (left > 0) {
					int n = dis.read(buffer, 0, Math.min(buffer.length, left));
					if (n < 0) {
						break;
					}
					track.write(buffer, 0, n);
					left -= n;
				}
				track.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs whether or not the header parsed. It releases the track and closes the
			// file, then clears isPlaying so that Play can start again.
			if (track != null) {
				track.release();
			}
			try {
				if (dis != null) {
					dis.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			isPlaying = false;
		}
	}
}
