import java.io.*;
import java.util.ArrayList;

/**
 * Engine stand-in: a save-game chunk. A tree of chunks, each with an id, values read back in the
 * order they were saved, and child chunks read back in order; written to and read from a file.
 * Object references are kept as unique ids and found again among the live objects on load.
 */
public class FileChunk
{
	int m_nID;
	ArrayList<Object> m_aValues = new ArrayList<Object>();
	ArrayList<FileChunk> m_aChildren = new ArrayList<FileChunk>();
	int m_nNextValue = 0;
	int m_nNextChild = 0;

	public FileChunk(int nID) { m_nID = nID; }

	public static void Log(String s) { GameObject.Log(s); }

	public int GetID() { return m_nID; }

	FileChunk AddChild(int nID)
	{
		FileChunk cFC = new FileChunk(nID);
		m_aChildren.add(cFC);
		return cFC;
	}

	/** The next child not read yet, or an empty chunk with id -1 when none is left. */
	FileChunk NextChild()
	{
		if (m_nNextChild < m_aChildren.size())
			return m_aChildren.get(m_nNextChild++);
		return new FileChunk(-1);
	}

	Object Next()
	{
		if (m_nNextValue >= m_aValues.size())
			throw new IllegalStateException("chunk " + m_nID + ": no more values");
		return m_aValues.get(m_nNextValue++);
	}

	/** Releases the chunk handle; the data stays in the tree. */
	public void delete() {}

	public void SaveBool(boolean b) { m_aValues.add(b); }
	public void SaveInt(int n) { m_aValues.add(n); }
	public void SaveFloat(float f) { m_aValues.add(f); }
	public void SaveString(String s) { m_aValues.add(s); }
	public void SaveObjectRef(GameObject cObj) { m_aValues.add(new ObjectRef(cObj == null ? 0 : cObj.GetUniqueID())); }

	public boolean LoadBool() { return (Boolean)Next(); }
	public int LoadInt() { return (Integer)Next(); }
	public float LoadFloat() { return (Float)Next(); }
	public String LoadString() { return (String)Next(); }
	public GameObject LoadObjectRef() { return Host.FindObject(((ObjectRef)Next()).nID); }

	static class ObjectRef
	{
		int nID;
		ObjectRef(int nID) { this.nID = nID; }
	}

	public void WriteToFile(String sFile) throws IOException
	{
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(sFile))))
		{
			Write(out);
		}
	}

	public static FileChunk ReadFromFile(String sFile) throws IOException
	{
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(sFile))))
		{
			return Read(in);
		}
	}

	void Write(DataOutputStream out) throws IOException
	{
		out.writeInt(m_nID);
		out.writeInt(m_aValues.size());
		for (Object o : m_aValues)
		{
			if (o instanceof Boolean) { out.writeByte('b'); out.writeBoolean((Boolean)o); }
			else if (o instanceof Integer) { out.writeByte('i'); out.writeInt((Integer)o); }
			else if (o instanceof Float) { out.writeByte('f'); out.writeFloat((Float)o); }
			else if (o instanceof ObjectRef) { out.writeByte('r'); out.writeInt(((ObjectRef)o).nID); }
			else { out.writeByte('s'); out.writeUTF((String)o); }
		}
		out.writeInt(m_aChildren.size());
		for (FileChunk c : m_aChildren)
			c.Write(out);
	}

	static FileChunk Read(DataInputStream in) throws IOException
	{
		FileChunk cFC = new FileChunk(in.readInt());
		for (int n = in.readInt(); n > 0; n--)
		{
			switch (in.readByte())
			{
				case 'b': cFC.m_aValues.add(in.readBoolean()); break;
				case 'i': cFC.m_aValues.add(in.readInt()); break;
				case 'f': cFC.m_aValues.add(in.readFloat()); break;
				case 'r': cFC.m_aValues.add(new ObjectRef(in.readInt())); break;
				default: cFC.m_aValues.add(in.readUTF());
			}
		}
		for (int n = in.readInt(); n > 0; n--)
			cFC.m_aChildren.add(Read(in));
		return cFC;
	}
}
