package mod.swift.snowysniffer.interfaces;

// Implemented by entities that can be covered in snow.
public interface MaybeSnowy
{
	/**
	 * For sniffers this reads the synced flag once the server has ticked, otherwise an estimate.
	 */
	public boolean isSnowy();
	public void setSnowy(boolean isSnowy);
}
