/**
 * Configures AK74 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoAK74 extends Ammo
{

  AmmoAK74()
  {
    MeshName = "Data/Meshes/Weapons/mag_kalasz.3da";
    eAmmoType = EAmmoType._AmmoAK74;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }
}
