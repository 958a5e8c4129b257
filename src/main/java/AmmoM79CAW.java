/**
 * Configures M79CAW ammo: MGL140 mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoM79CAW extends Ammo 
{

  AmmoM79CAW()
  {
    MeshName = "Data/Meshes/Weapons/mag_mgl140.3da";
    eAmmoType = EAmmoType._AmmoM79CAW;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }


}
