/**
 * Configures AK74Granat ammo: count and capacity 2, maximum 10, sharing the MGL140 mesh.
 */
public class AmmoAK74Granat extends Ammo
{

  AmmoAK74Granat()
  {
    MeshName = "Data/Meshes/Weapons/mag_mgl140.3da";
    eAmmoType = EAmmoType._AmmoAK74Granat;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 2;
    nCapacity = 2;
    nMaxAmmo = 10;
  }
}
