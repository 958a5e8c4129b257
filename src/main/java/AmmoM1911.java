/**
 * Configures M1911 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoM1911 extends Ammo
{
  AmmoM1911()
  {
    MeshName = "Data/Meshes/Weapons/mag_colt.3da";
    eAmmoType = EAmmoType._AmmoM1911;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }  
}
