// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.block;

/** A block's material and data as they were when the state was taken. */
public class BlockState
{
	private final Block block;
	private final int typeId;
	private final byte rawData;

	public BlockState(Block block)
	{
		this.block = block;
		typeId = block.getType().getId();
		rawData = block.getData();
	}

	public Block getBlock() { return block; }
	public int getTypeId() { return typeId; }
	public byte getRawData() { return rawData; }
}
