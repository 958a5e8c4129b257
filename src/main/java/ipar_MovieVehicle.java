/**
 * A vehicle that can run its wheels for a movie (no collisions, no controls).
 */
public interface ipar_MovieVehicle
{
	void SetVehicleForMovie(boolean bEnable, boolean bPlayEngineStartStopSound);
}
