/*
 * Snapshots the blocks an explosion is about to destroy as BlockStates; rollback writes each
 * snapshot's type and data back with physics on and returns how many blocks it restored.
 */
package com.gmail.nashorsmind.catapultstick;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class Rollback 
{
	public List<BlockState> damaged = new ArrayList<>();
	
	public Rollback(List<Block> damaged)
	{
		for (Block block : damaged)
			this.damaged.add(block.getState());
	}
	
	public int rollback()
	{
		int size = 0;
		for (BlockState state : damaged)
		{
			state.getBlock().setTypeIdAndData(state.getTypeId(), state.getRawData(), true);
			size++;
		}
		return size;
	}

}
