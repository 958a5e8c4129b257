/**
 * Configures HKUSP ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoHKUSP extends Ammo
{

  AmmoHKUSP()
  {
    MeshName = "Data/Meshes/Weapons/mag_hk_usp.3da";
    eAmmoType = EAmmoType._AmmoHKUSP;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

}
